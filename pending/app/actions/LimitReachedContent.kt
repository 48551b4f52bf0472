/*
 * Provides a two-mode composable lambda for limit-reached content. Kind 0 draws one text label
 * from the payload string, weighted by whether indexState holds selectedIndex. Kind 1 emits a
 * Column arranged from the bottom and centred horizontally. It contains a close icon at the end of
 * a full-width Box, a title, a message chosen by selectedIndex, and an action button. The close
 * icon and the button each get a remembered action over the shared indexState, and the button's
 * action also carries the payload callback.
 */
package app.actions

import org.syretec.dorsanix.R
import buttons.AppButtons
import callbacks.StateCallbackAction
import colorres.ColorResources
import dimens.Dimens
import app.coroutines.FontWeight
import graphics.Colors
import image.Images
import layout.Arrangement
import layout.BoxKt
import layout.ColumnKt
import layout.Spacers
import material.Texts
import measure.ContentScales
import node.ComposeUiNodes
import nodes.NodeUpdates
import painterres.PainterResources
import runtime.Composer
import runtime.ComposerConstants
import runtime.ComposerImpl
import runtime.MutableState
import runtime.Updater
import spacing.Spacing
import stateactions.MutableStateAction
import stringres.StringResources
import text.TextStyle
import theme.AppTheme
import ui.Alignment
import ui.ComposedModifierKt
import ui.ModifierCompanion
import units.TextUnits

/**
 * The constructor fixes both kind and the runtime type of payload: kind 1 stores a Function0 and
 * kind 0 stores a String. invoke casts payload according to kind.
 */
class LimitReachedContent : Function2<Composer?, Int, Unit> {
    val kind: Int
    /**
     * Compared with indexState.value in kind 0, and used to pick the message resource in kind 1.
     */
    val selectedIndex: Int
    val payload: Any
    val indexState: MutableState<Int>

    /**
     * Kind-1 constructor, whose payload is the callback later given to the button action.
     */
    constructor(selectedIndex: Int, indexState: MutableState<Int>, payload: Function0<*>) {
        this.kind = 1
        this.selectedIndex = selectedIndex
        this.payload = payload
        this.indexState = indexState
    }

    /**
     * Kind-0 constructor, whose payload is the label text.
     */
    constructor(payload: String, selectedIndex: Int, indexState: MutableState<Int>) {
        this.kind = 0
        this.payload = payload
        this.selectedIndex = selectedIndex
        this.indexState = indexState
    }

    override fun invoke(composer: Composer?, changed: Int) {
        if ((changed and 3) != 2 || !(composer as ComposerImpl).isSkipping()) {
            when (kind) {
                0 -> {
                    // The weight is chosen on each pass. With selectedIndex 2, indexState 2 gives
                    // SemiBold and indexState 0 gives Normal. Because indexState is read here, a
                    // change to it alters the weight.
                    Texts.TextComposable(
                        payload as String, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        TextStyle.copy(
                            AppTheme.typography.bodyMedium, 0L, 0L,
                            if (indexState.value == selectedIndex) FontWeight.SemiBold else FontWeight.Normal,
                            null, 0L, null, 0, 0L, null, 16777211
                        ),
                        composer, 0, 0, 65534
                    )
                }

                else -> {
                    val bottomArrangement = Arrangement.Bottom
                    val centerHorizontally = Alignment.CenterHorizontally
                    val modifierCompanion = ModifierCompanion.INSTANCE
                    val containerModifier = androidx.compose.foundation.layout.a_2.m(
                        com.google.android.gms.internal.mlkit_common.a_2.l(
                            20,
                            androidx.compose.foundation.layout.a_2.k(
                                androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f),
                                Dimens.scaledDp(24)
                            ),
                            Colors.White
                        ),
                        Dimens.scaledDp(25), 0.0f, 2
                    )
                    // This cast holds only because the sole constructor that stores kind 1 takes a
                    // Function0.
                    val onTabSelected = payload as Function0<*>
                    val columnPolicy =
                        ColumnKt.columnMeasurePolicy(bottomArrangement, centerHorizontally, composer, 54)
                    val composerImpl = composer as ComposerImpl

                    // Column node
                    val columnHash = composerImpl.compoundKeyHash
                    val columnLocals = composerImpl.currentCompositionLocalMap()
                    val columnModifier = ComposedModifierKt.materializeModifier(composer, containerModifier)
                    val nodeFactory = ComposeUiNodes.Constructor
                    // Opens the Column node, which stays open until the end(true) after the final
                    // spacer.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNodes.SetMeasurePolicy
                    Updater.set(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNodes.SetResolvedCompositionLocals
                    Updater.set(composer, columnLocals, setLocals)
                    val setCompositeKeyHash = ComposeUiNodes.SetCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != columnHash) {
                        NodeUpdates.updateCompositeKeyHash(columnHash, composerImpl, columnHash, setCompositeKeyHash)
                    }
                    val setModifier = ComposeUiNodes.SetModifier
                    Updater.set(composer, columnModifier, setModifier)

                    Spacers.Spacer(
                        composer,
                        androidx.compose.foundation.layout.c_2.e(modifierCompanion, Dimens.scaledDp(22))
                    )

                    // Box node holding the close icon
                    val closeRowModifier = androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f)
                    // CenterEnd places the close icon at the end of the full-width Box.
                    val boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.CenterEnd, false)
                    val boxHash = composerImpl.compoundKeyHash
                    val boxLocals = composerImpl.currentCompositionLocalMap()
                    val boxModifier = ComposedModifierKt.materializeModifier(composer, closeRowModifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater.set(composer, boxPolicy, setMeasurePolicy)
                    Updater.set(composer, boxLocals, setLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != boxHash) {
                        NodeUpdates.updateCompositeKeyHash(boxHash, composerImpl, boxHash, setCompositeKeyHash)
                    }
                    Updater.set(composer, boxModifier, setModifier)
                    val closePainter = PainterResources.painterResource(R.drawable.ic_close_purple_bg, composer, 0)
                    val closeModifier = androidx.compose.foundation.layout.c_2.j(modifierCompanion, 24f)
                    // The close action is keyed only on indexState. It is rebuilt when that state
                    // object changes, or when the slot holds EMPTY, and is reused otherwise.
                    composerImpl.startReplaceGroup(1456260789)
                    val state = indexState
                    val stateChanged = composerImpl.changed(state)
                    var onClose = composerImpl.rememberedValue()
                    val empty = ComposerConstants.EMPTY
                    if (stateChanged || onClose === empty) {
                        onClose = MutableStateAction(state, 29)
                        composerImpl.updateRememberedValue(onClose)
                    }
                    val closeAction = onClose as Function0<*>
                    composerImpl.end(false)
                    Images.Image(
                        closePainter, null,
                        androidx.compose.foundation.a_2.f(closeModifier, false, null, closeAction, 7),
                        null, ContentScales.None, 0.0f, null, composer, 24624, 104
                    )
                    // Closes the close-icon Box. The title and the texts that follow are direct
                    // children of the Column.
                    composerImpl.end(true)

                    val title = StringResources.stringResource(composer, R.string.limit_reached)
                    val typography = AppTheme.typography
                    val headline = typography.headlineMedium
                    val semiBold = FontWeight.SemiBold
                    // Derives the title style from headlineMedium, with a scaled size of 24 and
                    // SemiBold weight.
                    val titleStyle = TextStyle.copy(
                        headline, 0L, TextUnits.pack(Dimens.scaledSp(24), 4294967296L), semiBold, null, 0L,
                        null, 3, 0L, null, 16744441
                    )
                    Texts.TextComposable(
                        title, null, ColorResources.colorResource(composer, R.color.color_803FF1), 0L, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65530
                    )
                    Spacing.verticalSpace(12, modifierCompanion, composer)
                    val bodyHeadline = typography.headlineMedium
                    val normal = FontWeight.Normal
                    val blankStyle = TextStyle.copy(
                        bodyHeadline, 0L, TextUnits.pack(Dimens.scaledSp(16), 4294967296L), normal, null, 0L,
                        null, 3, 0L, null, 16744441
                    )
                    Texts.TextComposable(
                        "", null, ColorResources.colorResource(composer, R.color.color_53658C), 0L, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, blankStyle, composer, 6, 0, 65530
                    )
                    // The message resource depends only on selectedIndex. 0 selects
                    // limit_reached_dialog_message_2, and any other value, for example 3, selects
                    // limit_reached_app_dialog_message_2.
                    val message = StringResources.stringResource(
                        composer,
                        if (selectedIndex == 0) R.string.limit_reached_dialog_message_2
                        else R.string.limit_reached_app_dialog_message_2
                    )
                    // The message uses headlineMedium at a scaled size of 16 with Normal weight.
                    val messageStyle = TextStyle.copy(
                        typography.headlineMedium, 0L, TextUnits.pack(Dimens.scaledSp(16), 4294967296L), normal,
                        null, 0L, null, 3, 0L, null, 16744441
                    )
                    Texts.TextComposable(
                        message, null, ColorResources.colorResource(composer, R.color.color_53658C), 0L, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, messageStyle, composer, 0, 0, 65530
                    )
                    Spacers.Spacer(
                        composer,
                        androidx.compose.foundation.layout.c_2.e(modifierCompanion, Dimens.scaledDp(19))
                    )
                    val buttonModifier = androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f)
                    composerImpl.startReplaceGroup(904164323)
                    // Both checks are combined with or, so both run on every pass. The button
                    // action is rebuilt when either the callback or indexState changes.
                    val callbacksChanged = composerImpl.changed(onTabSelected) or composerImpl.changed(state)
                    var onButtonClick = composerImpl.rememberedValue()
                    if (callbacksChanged || onButtonClick === empty) {
                        onButtonClick = StateCallbackAction(2, state, onTabSelected)
                        composerImpl.updateRememberedValue(onButtonClick)
                    }
                    val buttonAction = onButtonClick as Function0<*>
                    composerImpl.end(false)
                    // The full-width action button receives the remembered action, which holds
                    // indexState and the payload callback.
                    AppButtons.actionButton(buttonModifier, buttonAction, composer, 6)
                    Spacers.Spacer(
                        composer,
                        androidx.compose.foundation.layout.c_2.e(modifierCompanion, Dimens.scaledDp(23))
                    )
                    // Closes the Column opened at the start of this branch.
                    composerImpl.end(true)
                }
            }

        } else {
            (composer as ComposerImpl).skipToGroupEnd()
        }
    }
}
