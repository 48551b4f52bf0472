/*
 * Renders the focus-session screen as a composable lambda that works in one of two modes, fixed by
 * the constructor used. The kind-1 instance is built from MutableState text holders. It remembers
 * a back action, then makes a single call that receives a sheet content lambda, the sheet state
 * and a composable lambda wrapping a new kind-0 instance built from the same fields. The kind-0
 * instance emits a root Box that holds a Column, with a header and a lazy list, followed by up to
 * four dialogs. Dialog visibility lives in the four MutableState<Boolean> fields. The same
 * instances are handed to the list builder, the stop confirm action and each dismiss action, so
 * every holder sees the same flags.
 */
package app.actions

import android.app.Activity
import org.syretec.dorsanix.R
import colorres.ColorResources
import components.BackHandlers
import components.BlockDialogs
import coroutines.SessionScope
import dialogs.FocusDialogs
import dimens.Dimens
import app.coroutines.FontWeight
import graphics.Colors
import graphics.Shapes
import image.Images
import lambdas.ComposableLambdas
import layout.Arrangement
import layout.BoxKt
import layout.ColumnKt
import layout.Spacers
import material.FocusSessionState
import material.Texts
import node.ComposeUiNodes
import nodes.NodeUpdates
import org.syretec.dorsanix.features.focusSession.FocusSessionViewModel
import painterres.PainterResources
import runtime.Composer
import runtime.ComposerConstants
import runtime.ComposerImpl
import runtime.MutableState
import runtime.State
import runtime.Updater
import sessiondialogs.StopDialogs
import shape.RoundedCornerShapes
import stringres.StringResources
import text.TextStyle
import theme.AppTheme
import ui.Alignment
import ui.ComposedModifierKt
import ui.ModifierCompanion
import units.TextUnits

/**
 * Stores every input as a field so that both branches of invoke can read them. kind is fixed per
 * constructor: the first constructor stores 0 and the second stores 1.
 */
class FocusSessionScreen : Function2<Composer?, Int, Unit> {
    /**
     * Selects the branch in invoke. 0 emits the screen layout, and any other value (only 1 is ever
     * assigned) builds the outer wrapper with back handling.
     */
    val kind: Int
    /**
     * Controls whether the stop dialog is shown. The same instance also goes to the list builder
     * and to the stop dialog's confirm action.
     */
    val showStopDialog: MutableState<Boolean>
    val viewModel: FocusSessionViewModel
    /**
     * Controls whether the block dialog is shown. It is also passed to the list builder, but it is
     * not one of the keys that decide when that builder is rebuilt.
     */
    val showBlockDialog: MutableState<Boolean>
    val showConfirmDialog: MutableState<Boolean>
    /**
     * Controls whether the permission dialog is shown. It is also passed to the stop dialog's
     * confirm action together with the stop flag.
     */
    val showPermissionDialog: MutableState<Boolean>
    val message: State<String>
    val title: State<String>
    val subtitle: State<String>
    val statusText: State<String>
    val labelText: State<String>
    val hintText: State<String>
    val errorText: State<String>
    /**
     * Compared by instance when deciding whether to rebuild both the list builder and the back
     * action.
     */
    val blocker: SessionScope
    /**
     * Serves as the sheet state in the outer call. It is also compared by instance for the list
     * builder and the back action.
     */
    val scrollState: FocusSessionState
    val activity: Activity

    /**
     * Used by the kind-1 branch to build the inner content. Its text parameters are read-only
     * State, so this mode only reads the texts.
     */
    constructor(
        showStopDialog: MutableState<Boolean>,
        viewModel: FocusSessionViewModel,
        showBlockDialog: MutableState<Boolean>,
        showConfirmDialog: MutableState<Boolean>,
        showPermissionDialog: MutableState<Boolean>,
        message: State<String>,
        title: State<String>,
        subtitle: State<String>,
        statusText: State<String>,
        labelText: State<String>,
        blocker: SessionScope,
        scrollState: FocusSessionState,
        hintText: State<String>,
        errorText: State<String>,
        activity: Activity
    ) {
        this.kind = 0
        this.showStopDialog = showStopDialog
        this.viewModel = viewModel
        this.showBlockDialog = showBlockDialog
        this.showConfirmDialog = showConfirmDialog
        this.showPermissionDialog = showPermissionDialog
        this.message = message
        this.title = title
        this.subtitle = subtitle
        this.statusText = statusText
        this.labelText = labelText
        this.hintText = hintText
        this.errorText = errorText
        this.blocker = blocker
        this.scrollState = scrollState
        this.activity = activity
    }


    /**
     * Entry constructor for the outer wrapper. Its text parameters are MutableState, which the
     * fields hold as State, and it stores kind 1.
     */
    constructor(
        scrollState: FocusSessionState,
        blocker: SessionScope,
        activity: Activity,
        viewModel: FocusSessionViewModel,
        message: MutableState<String>,
        title: MutableState<String>,
        showStopDialog: MutableState<Boolean>,
        showBlockDialog: MutableState<Boolean>,
        showConfirmDialog: MutableState<Boolean>,
        showPermissionDialog: MutableState<Boolean>,
        subtitle: MutableState<String>,
        statusText: MutableState<String>,
        labelText: MutableState<String>,
        hintText: MutableState<String>,
        errorText: MutableState<String>
    ) {
        this.kind = 1
        this.scrollState = scrollState
        this.blocker = blocker
        this.activity = activity
        this.viewModel = viewModel
        this.message = message
        this.title = title
        this.showStopDialog = showStopDialog
        this.showBlockDialog = showBlockDialog
        this.showConfirmDialog = showConfirmDialog
        this.showPermissionDialog = showPermissionDialog
        this.subtitle = subtitle
        this.statusText = statusText
        this.labelText = labelText
        this.hintText = hintText
        this.errorText = errorText
    }

    override fun invoke(composer: Composer?, changed: Int) {
        // The body runs unless the low two bits of changed equal 2 and the composer is also
        // skipping. For example, changed = 6 gives 6 and 3 = 2, so a skipping composer jumps to
        // the group end; changed = 0 always runs the body.
        if ((changed and 3) != 2 || !(composer as ComposerImpl).isSkipping()) {
            when (kind) {
                0 -> {
                    val rootModifier = androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.c_2.c,
                        ColorResources.colorResource(composer, R.color.color_FBF8FF), Shapes.Rectangle
                    )
                    val rootPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val composerImpl = composer as ComposerImpl

                    // Root Box node
                    val rootHash = composerImpl.compoundKeyHash
                    val rootLocals = composerImpl.currentCompositionLocalMap()
                    val rootMaterialized = ComposedModifierKt.materializeModifier(composer, rootModifier)
                    val nodeFactory = ComposeUiNodes.Constructor
                    // Every node here is emitted in the same order: open a reusable node, create
                    // it when inserting or reuse the existing one, then set the measure policy,
                    // composition locals, key hash and modifier. This root Box stays open until
                    // the end(true) after the dialogs.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNodes.SetMeasurePolicy
                    Updater.set(composer, rootPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNodes.SetResolvedCompositionLocals
                    Updater.set(composer, rootLocals, setLocals)
                    val setCompositeKeyHash = ComposeUiNodes.SetCompositeKeyHash
                    // The key hash is written only on insertion or when the remembered value
                    // differs from the current hash, so an unchanged node skips this update.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != rootHash) {
                        NodeUpdates.updateCompositeKeyHash(rootHash, composerImpl, rootHash, setCompositeKeyHash)
                    }
                    val setModifier = ComposeUiNodes.SetModifier
                    Updater.set(composer, rootMaterialized, setModifier)

                    // Header Column node
                    val columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val columnHash = composerImpl.compoundKeyHash
                    val columnLocals = composerImpl.currentCompositionLocalMap()
                    val modifierCompanion = ModifierCompanion.INSTANCE
                    val columnMaterialized = ComposedModifierKt.materializeModifier(composer, modifierCompanion)
                    // Opens the Column that holds the top spacer, the header Box and the lazy
                    // list. It is closed by the end(true) right after the list is emitted.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater.set(composer, columnPolicy, setMeasurePolicy)
                    Updater.set(composer, columnLocals, setLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != columnHash) {
                        NodeUpdates.updateCompositeKeyHash(columnHash, composerImpl, columnHash, setCompositeKeyHash)
                    }
                    Updater.set(composer, columnMaterialized, setModifier)
                    Spacers.Spacer(
                        composer,
                        androidx.compose.foundation.layout.c_2.j(modifierCompanion, Dimens.scaledDp(30))
                    )

                    // Title Box node with the back icon
                    val headerModifier = androidx.compose.foundation.layout.a_2.m(
                        androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f),
                        Dimens.scaledDp(19), 0.0f, 2
                    )
                    // CenterStart aligns the header's children vertically centred at the start.
                    // This Box holds both the title text and the back icon.
                    val headerPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.CenterStart, false)
                    val headerHash = composerImpl.compoundKeyHash
                    val headerLocals = composerImpl.currentCompositionLocalMap()
                    val headerMaterialized = ComposedModifierKt.materializeModifier(composer, headerModifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater.set(composer, headerPolicy, setMeasurePolicy)
                    Updater.set(composer, headerLocals, setLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != headerHash) {
                        NodeUpdates.updateCompositeKeyHash(headerHash, composerImpl, headerHash, setCompositeKeyHash)
                    }
                    Updater.set(composer, headerMaterialized, setModifier)
                    val heading = StringResources.stringResource(composer, R.string.focus_challenge)
                    val headline = AppTheme.typography.headlineMedium
                    val medium = FontWeight.Medium
                    // Derives the heading style from the theme's headlineMedium, with a scaled
                    // size of 16 and Medium weight replacing those properties.
                    val headingStyle = TextStyle.copy(
                        headline, 0L, TextUnits.pack(Dimens.scaledSp(16), 4294967296L), medium, null, 0L,
                        null, 3, 0L, null, 16744441
                    )
                    Texts.TextComposable(
                        heading, androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f), 0L, 0L, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, headingStyle, composer, 48, 0, 65532
                    )
                    val backPainter = PainterResources.painterResource(R.drawable.ic_back, composer, 0)
                    val backModifier =
                        androidx.compose.foundation.layout.c_2.j(modifierCompanion, Dimens.scaledDp(24))
                    // The activity is captured once, so the back icon's click modifier, the list
                    // builder and its key check all use the same instance.
                    val hostActivity = activity
                    // The back icon has no content description. Its click behaviour comes from
                    // ClickableModifier with kind 0, wrapped with composed so the modifier is
                    // built inside composition.
                    Images.Image(
                        backPainter, null,
                        ComposedModifierKt.composed(backModifier, ClickableModifier(hostActivity, 0)),
                        null, null, 0.0f, null, composer, 48, 120
                    )
                    // Closes the header Box. The list below is emitted as the next child of the
                    // Column.
                    composerImpl.end(true)

                    val listModifier = androidx.compose.foundation.layout.a_2.m(
                        androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f),
                        Dimens.scaledDp(20), 0.0f, 2
                    )
                    // This replace group scopes the remembered list builder. The checks are
                    // combined with the non-short-circuiting or, so every changed or
                    // changedInstance call runs on each pass, whatever the earlier results.
                    composerImpl.startReplaceGroup(337729237)
                    val messageState = message
                    val messageChanged = composerImpl.changed(messageState)
                    val titleState = title
                    val titleChanged = messageChanged or composerImpl.changed(titleState)
                    val subtitleState = subtitle
                    val subtitleChanged = titleChanged or composerImpl.changed(subtitleState)
                    val statusState = statusText
                    val statusChanged = subtitleChanged or composerImpl.changed(statusState)
                    val labelState = labelText
                    val labelChanged = statusChanged or composerImpl.changed(labelState)
                    val scope = blocker
                    // The scope, sheet state, view model and activity are checked with
                    // changedInstance, while the text states above are checked with changed.
                    val scopeChanged = labelChanged or composerImpl.changedInstance(scope)
                    val sheetState = scrollState
                    val sheetChanged = scopeChanged or composerImpl.changedInstance(sheetState)
                    val hintState = hintText
                    val hintChanged = sheetChanged or composerImpl.changed(hintState)
                    val errorState = errorText
                    val errorChanged = hintChanged or composerImpl.changed(errorState)
                    val sessionViewModel = viewModel
                    val inputsChanged = errorChanged or composerImpl.changedInstance(sessionViewModel) or
                        composerImpl.changedInstance(hostActivity)
                    // The builder is recreated when any checked input differs, or when the slot
                    // holds EMPTY on first composition. Otherwise the previous
                    // FocusSessionListContent is reused. The stop and block flags it receives are
                    // not among the checked inputs.
                    var listContent = composerImpl.rememberedValue()
                    val empty = ComposerConstants.EMPTY
                    val stopDialogState = showStopDialog
                    val blockDialogState = showBlockDialog
                    if (inputsChanged || listContent === empty) {
                        listContent = FocusSessionListContent(
                            sessionViewModel, hostActivity, hintState, scope, sheetState, messageState,
                            titleState, subtitleState, statusState, labelState, blockDialogState, errorState,
                            stopDialogState
                        )
                        composerImpl.updateRememberedValue(listContent)
                    }
                    val listBuilder = listContent as Function1<*, *>
                    composerImpl.end(false)
                    // The remembered builder is handed to the lazy list, which sits inside the
                    // Column below the header.
                    FocusDialogs.LazyList(listModifier, null, null, null, null, null, false, listBuilder, composer, 6, 254)
                    // Closes the Column. Each dialog below becomes a further child of the root
                    // Box, after the Column.
                    composerImpl.end(true)

                    // Each dialog has its own replace group, which is opened and closed whether or
                    // not the dialog shows. The group structure therefore stays the same while the
                    // flags toggle.
                    composerImpl.startReplaceGroup(772805845)
                    val stopDialogVisible = stopDialogState.value
                    val permissionDialogState = showPermissionDialog
                    if (stopDialogVisible) {
                        composerImpl.startReplaceGroup(772808705)
                        // The dismiss action is created only when the slot holds EMPTY. It is
                        // built once when this group is inserted, and it is not rebuilt if the
                        // flag instance changes later.
                        var onDismiss = composerImpl.rememberedValue()
                        if (onDismiss === empty) {
                            onDismiss = DismissAction(stopDialogState, 2)
                            composerImpl.updateRememberedValue(onDismiss)
                        }
                        val dismissAction = onDismiss as Function0<*>
                        composerImpl.end(false)
                        composerImpl.startReplaceGroup(772822854)
                        val viewModelChanged = composerImpl.changedInstance(sessionViewModel)
                        var onConfirm = composerImpl.rememberedValue()
                        // The confirm action is rebuilt when the view model instance changes. It
                        // receives both the stop flag and the permission flag.
                        if (viewModelChanged || onConfirm === empty) {
                            onConfirm = FocusSessionAction(sessionViewModel, stopDialogState, permissionDialogState, 1)
                            composerImpl.updateRememberedValue(onConfirm)
                        }
                        val confirmAction = onConfirm as Function0<*>
                        composerImpl.end(false)
                        // The stop dialog shows the current message text, read from messageState
                        // on each pass.
                        StopDialogs.StopDialog(6, composer, messageState.value, dismissAction, confirmAction)
                    }
                    composerImpl.end(false)

                    composerImpl.startReplaceGroup(772853335)
                    // The block dialog takes only a dismiss action and no message text.
                    if (blockDialogState.value) {
                        composerImpl.startReplaceGroup(772856288)
                        var onDismiss = composerImpl.rememberedValue()
                        if (onDismiss === empty) {
                            onDismiss = DismissAction(blockDialogState, 3)
                            composerImpl.updateRememberedValue(onDismiss)
                        }
                        val dismissAction = onDismiss as Function0<*>
                        composerImpl.end(false)
                        BlockDialogs.BlockDialog(dismissAction, composer, 6)
                    }
                    composerImpl.end(false)

                    composerImpl.startReplaceGroup(772871587)
                    val confirmDialogState = showConfirmDialog
                    // The confirm dialog shows the same message text as the stop dialog, with its
                    // own dismiss action keyed to showConfirmDialog.
                    if (confirmDialogState.value) {
                        composerImpl.startReplaceGroup(772875545)
                        var onDismiss = composerImpl.rememberedValue()
                        if (onDismiss === empty) {
                            onDismiss = DismissAction(confirmDialogState, 4)
                            composerImpl.updateRememberedValue(onDismiss)
                        }
                        val dismissAction = onDismiss as Function0<*>
                        composerImpl.end(false)
                        FocusDialogs.ConfirmDialog(6, composer, messageState.value, dismissAction)
                    }
                    composerImpl.end(false)

                    composerImpl.startReplaceGroup(772894239)
                    // The permission dialog also shows the message text. Its flag can be raised
                    // from the stop dialog's confirm action, since that action holds it.
                    if (permissionDialogState.value) {
                        composerImpl.startReplaceGroup(772898135)
                        var onDismiss = composerImpl.rememberedValue()
                        if (onDismiss === empty) {
                            onDismiss = DismissAction(permissionDialogState, 5)
                            composerImpl.updateRememberedValue(onDismiss)
                        }
                        val dismissAction = onDismiss as Function0<*>
                        composerImpl.end(false)
                        FocusDialogs.PermissionDialog(6, composer, messageState.value, dismissAction)
                    }
                    composerImpl.end(false)
                    // Closes the root Box opened at the start of this branch.
                    composerImpl.end(true)
                }

                else -> {
                    val composerImpl = composer as ComposerImpl
                    // The back action is remembered in its own replace group and is rebuilt when
                    // the sheet state, scope or activity instance changes.
                    composerImpl.startReplaceGroup(189089909)
                    val sheetState = scrollState
                    val sheetChanged = composerImpl.changedInstance(sheetState)
                    val scope = blocker
                    val scopeChanged = sheetChanged or composerImpl.changedInstance(scope)
                    val hostActivity = activity
                    val inputsChanged = scopeChanged or composerImpl.changedInstance(hostActivity)
                    var onBack = composerImpl.rememberedValue()
                    if (inputsChanged || onBack === ComposerConstants.EMPTY) {
                        onBack = FocusSessionAction(sheetState, scope, hostActivity, 0)
                        composerImpl.updateRememberedValue(onBack)
                    }
                    val backAction = onBack as Function0<*>
                    composerImpl.end(false)
                    // Hands the remembered back action to BackHandler on every pass of this
                    // branch.
                    BackHandlers.BackHandler(false, backAction, composerImpl, 0, 1)
                    val sheetShape = RoundedCornerShapes.RoundedCornerShape(
                        Dimens.scaledDp(24), Dimens.scaledDp(24), 0.0f, 0.0f, 12
                    )
                    val sheetElevation = Dimens.scaledDp(8)
                    val sheetBackground = Colors.White
                    // The sheet content is a composable lambda remembered under a fixed key. It is
                    // built from FocusSheetContent with the sheet state, view model, message and
                    // title.
                    val sheetContent = ComposableLambdas.rememberComposableLambda(
                        713557645, FocusSheetContent(sheetState, viewModel, message, title, 0), composerImpl
                    )
                    // The last lambda wraps a new kind-0 FocusSessionScreen made from this
                    // instance's fields, so both modes share the same state objects. A new inner
                    // instance is allocated each time this branch runs.
                    androidx.compose.material.a_2.a(
                        sheetContent, null, sheetState, false, sheetShape, sheetElevation, sheetBackground, 0L, 0L,
                        ComposableLambdas.rememberComposableLambda(
                            -2019024396,
                            FocusSessionScreen(
                                showStopDialog, viewModel, showBlockDialog, showConfirmDialog,
                                showPermissionDialog, message, title, subtitle, statusText, labelText, scope,
                                sheetState, hintText, errorText, hostActivity
                            ),
                            composerImpl
                        ),
                        composerImpl, 807076358, 394
                    )
                }
            }

        } else {
            (composer as ComposerImpl).skipToGroupEnd()
        }

    }
}
