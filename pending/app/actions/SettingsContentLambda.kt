/*
 * Routes one three-argument composable call to one of many UI bodies, chosen by the constructor's
 * variant; all of them share the same MutableState. The caller passes a scope or modifier, a
 * Composer and the changed-bits integer. Most variants cast these arguments and forward them to a
 * separate lambda class, such as StateClickModifier with an index, a button label or a header row.
 * A few draw inline instead: a lazy item that calls PremiumNavigator.content, a bold title that
 * switches between the login and sign-up strings, an email text field inside a bordered layout
 * node, and a top-bar icon button with a remembered click handler. Each inline body checks whether
 * it may skip, and closes every group or node it opens before returning Unit.
 */
package app.actions
import v4.*
import theme.*

import androidx.compose.foundation.ClickableModifiers
import androidx.compose.foundation.layout.PaddingModifiers
import androidx.compose.foundation.layout.SizeModifiers
import colors.ColorResources
import com.google.android.gms.internal.mlkit_common.ComposeExtensions
import dimens.Dimens
import app.coroutines.FontWeight
import graphics.Colors
import app.actions.StateUpdateAction
import image.ImageComposables
import input.InputFields
import interaction.MutableInteractionSource
import layout.Arrangement
import layout.ButtonScope
import layout.LayoutHelpers
import layout.RowMeasurePolicies
import lazy.LazyItemScope
import material.IconButtons
import material.ProgressIndicators
import material.TabDefaults
import material.TabPosition
import material.TextComposable
import modifiers.BorderModifiers
import node.ComposeNodeSetters
import nodes.CompositeKeyHelper
import painter.BitmapHelper
import app.res.Color
import app.res.Drawable2
import res.StringResources
import runtime.ComposeUtils
import runtime.Composer
import runtime.ComposerEmpty
import runtime.ComposerImpl
import runtime.MutableState
import singletons.ComposableSingletons
import states.StateValues
import strings.StringHelper
import tabs.TabIndicatorLambda
import text.TextStyle
import typography.AppTypography
import ui.Alignment
import ui.ComposedModifiers
import ui.Modifier
import ui.ModifierCompanion
import app.dorsanix.util.ScheduleUtils
import v4.PremiumNavigator
import widgets.ComposeHelpers
import app.coroutines2.ScreenResetAction

// One class holds many composable bodies; `variant` selects which one runs.
class SettingsContentLambda(
    @JvmField val state: MutableState<*>,
    @JvmField val variant: Int
) : (Any?, Any?, Any?) -> Any? {

    /**
     * The arguments are unchecked: p1 must have the type the chosen branch casts it to, p2 must be
     * a Composer and p3 may be any Number, or the cast throws ClassCastException. The result is
     * whatever the delegate returns, or Unit for inline bodies.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Variants 0 through 26 each have their own branch, and any other value, negative or above
        // 26, falls to the else branch that draws the icon button. StateClickModifier indices rise
        // with no gaps as the variant rises: 1→0, 3→1, 6→2, and so on up to 25→14.
        when (variant) {
            0 -> return TabRowIndicator(state).invoke(p1 as List<*>, p2 as Composer, (p3 as Number).toInt())
            1 -> return StateClickModifier(state, 0).invoke(p1 as Modifier, p2 as Composer, (p3 as Number).toInt())
            2 -> {
                val `$this$item` = p1 as LazyItemScope
                val `$composer` = p2 as Composer
                val `$changed` = (p3 as Number).toInt()
                // Skips only when bit 4 of $changed is set, bit 0 is clear and the composer
                // reports skipping. For example, 16 and 0x11 gives 16, so it may skip, while 17
                // and 0x11 gives 17, so it always recomposes.
                if ((`$changed` and 0x11) == 16 && (`$composer` as ComposerImpl).skipping) {
                    (`$composer` as ComposerImpl).skipToGroupEnd()
                } else {
                    // Passes the shared state on with a fixed changed value of 54 rather than
                    // forwarding this call's $changed.
                    PremiumNavigator.content(state, `$composer`, 54)
                }
                return Unit
            }
            3 -> return StateClickModifier(state, 1).invoke(p1 as Modifier, p2 as Composer, (p3 as Number).toInt())
            4 -> return GetStartedButtonLabel(state).invoke(p1 as ButtonScope, p2 as Composer, (p3 as Number).toInt())
            5 -> return VerifyButtonContent(state).invoke(p1 as ButtonScope, p2 as Composer, (p3 as Number).toInt())
            6 -> return StateClickModifier(state, 2).invoke(p1 as Modifier, p2 as Composer, (p3 as Number).toInt())
            7 -> return StateClickModifier(state, 3).invoke(p1 as Modifier, p2 as Composer, (p3 as Number).toInt())
            8 -> return StateClickModifier(state, 4).invoke(p1 as Modifier, p2 as Composer, (p3 as Number).toInt())
            9 -> return StateClickModifier(state, 5).invoke(p1 as Modifier, p2 as Composer, (p3 as Number).toInt())
            10 -> return StateClickModifier(state, 6).invoke(p1 as Modifier, p2 as Composer, (p3 as Number).toInt())
            11 -> return ResetPasswordButtonLabel(state).invoke(p1 as ButtonScope, p2 as Composer, (p3 as Number).toInt())
            12 -> {
                val `$this$item` = p1 as LazyItemScope
                val `$composer` = p2 as Composer
                val `$changed` = (p3 as Number).toInt()
                if ((`$changed` and 0x11) == 16 && (`$composer` as ComposerImpl).skipping) {
                    (`$composer` as ComposerImpl).skipToGroupEnd()
                } else {
                    val composerImpl: ComposerImpl
                    val titleResId: Int
                    // The two branches open replace groups with different keys, so when the
                    // boolean flips the composer replaces the group rather than reusing its slots.
                    // True shows login; false shows sign_up.
                    if (StateValues.booleanValue(state)) {
                        composerImpl = `$composer` as ComposerImpl
                        composerImpl.startReplaceGroup(-83319749)
                        titleResId = StringResources.login
                    } else {
                        composerImpl = `$composer` as ComposerImpl
                        composerImpl.startReplaceGroup(-83318595)
                        titleResId = StringResources.sign_up
                    }
                    // The string is read inside whichever group was opened, so its slot belongs to
                    // that branch.
                    val title = StringHelper.stringResource(composerImpl, titleResId)
                    // Closes the group opened by either branch; leaving it open would unbalance
                    // the composer's group stack.
                    composerImpl.end(false)
                    val titleTextStyle = AppTypography.typography.body
                    val fontWeight = FontWeight.Bold
                    val fontSize = ScheduleUtils.packFloatWithBits(Dimens.spValue(24), 4294967296L)
                    // Nearly every text parameter is left at a null or zero default. Colour, size
                    // and weight all come from copying the body style with the black colour
                    // resource, the packed 24 sp size and bold weight.
                    TextComposable.text(
                        title,
                        null,
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        TextStyle.copy(
                            titleTextStyle,
                            ColorResources.colorResource(`$composer`, Color.black),
                            fontSize,
                            fontWeight,
                            null,
                            0L,
                            null,
                            0,
                            0L,
                            null,
                            16777208
                        ),
                        `$composer`,
                        0,
                        0,
                        65534
                    )
                }
                return Unit
            }
            13 -> {
                val `$this$item` = p1 as LazyItemScope
                val `$composer` = p2 as Composer
                val `$changed` = (p3 as Number).toInt()
                if ((`$changed` and 0x11) == 16 && (`$composer` as ComposerImpl).skipping) {
                    (`$composer` as ComposerImpl).skipToGroupEnd()
                } else {
                    // Takes full width with 20 dp horizontal and 8 dp vertical padding. The result
                    // is then wrapped with a white rounded background and a 1 dp rounded border in
                    // the E3E3E3 colour resource.
                    val paddedModifier = PaddingModifiers.paddingHorizontalVertical(
                        SizeModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0f),
                        Dimens.dp(20),
                        Dimens.dp(8)
                    )
                    val white = Colors.WHITE
                    val borderedModifier = BorderModifiers.roundedBorder(
                        50,
                        ComposeExtensions.roundedBackground(50, paddedModifier, white),
                        Dimens.dp(1),
                        ColorResources.colorResource(`$composer`, Color.color_E3E3E3)
                    )
                    // Builds a layout node by hand with a top-start measure policy. The steps from
                    // here to end(true) must stay in this order.
                    val measurePolicy = LayoutHelpers.boxMeasurePolicy(Alignment.topStart, false)
                    val composerImpl = `$composer` as ComposerImpl
                    // The key hash and local map are read before the node starts, so they describe
                    // this call site.
                    val currentKey = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap()
                    // The modifier is materialized against this composer before it is stored on
                    // the node.
                    val updatedModifier = ComposedModifiers.materialize(`$composer`, borderedModifier)
                    val nodeFactory = ComposeNodeSetters.factory
                    // Creates a new node on first insertion and reuses the existing one on
                    // recomposition. This must be paired with end(true) below.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposeUtils.set(`$composer`, measurePolicy, ComposeNodeSetters.setMeasurePolicy)
                    ComposeUtils.set(`$composer`, localMap, ComposeNodeSetters.setLocalMap)
                    val keyUpdate = ComposeNodeSetters.setCompositeKeyHash
                    // Writes the key hash only on insertion or when the remembered value differs
                    // from the current key, so an unchanged node is not touched.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != currentKey) {
                        CompositeKeyHelper.update(currentKey, composerImpl, currentKey, keyUpdate)
                    }
                    ComposeUtils.set(`$composer`, updatedModifier, ComposeNodeSetters.setModifier)
                    val blue = Colors.BLUE
                    val textColor = ColorResources.colorResource(`$composer`, Color.black)
                    // The literal label is the first argument and the shared state is bound as the
                    // field's value holder. White, blue and the black resource are passed as
                    // colours; the remaining integers and masks are handed on unchanged.
                    InputFields.textField(
                        "Your Email Id",
                        state,
                        6,
                        0L,
                        5,
                        0,
                        white,
                        blue,
                        textColor,
                        1,
                        1,
                        6,
                        null,
                        false,
                        `$composer`,
                        905970102,
                        3504,
                        49384
                    )
                    // Closes the reusable node that startReusableNode opened; true marks it as a
                    // node end, not a plain group.
                    composerImpl.end(true)
                }
                return Unit
            }
            14 -> return StateClickModifier(state, 7).invoke(p1 as Modifier, p2 as Composer, (p3 as Number).toInt())
            15 -> return SettingsHeaderRow(state, StringResources.statistics, 7).invoke(p1 as LazyItemScope, p2 as Composer, (p3 as Number).toInt())
            16 -> return StateClickModifier(state, 8).invoke(p1 as Modifier, p2 as Composer, (p3 as Number).toInt())
            17 -> return StateClickModifier(state, 9).invoke(p1 as Modifier, p2 as Composer, (p3 as Number).toInt())
            18 -> return ActionDeniedHeader(state).invoke(p1 as LazyItemScope, p2 as Composer, (p3 as Number).toInt())
            19 -> return StateClickModifier(state, 10).invoke(p1 as Modifier, p2 as Composer, (p3 as Number).toInt())
            20 -> return StateClickModifier(state, 11).invoke(p1 as Modifier, p2 as Composer, (p3 as Number).toInt())
            21 -> return SettingsHeaderRow(state, StringResources.strict_mode_cap, 11).invoke(p1 as LazyItemScope, p2 as Composer, (p3 as Number).toInt())
            22 -> return StateClickModifier(state, 12).invoke(p1 as Modifier, p2 as Composer, (p3 as Number).toInt())
            23 -> return SettingsHeaderRow(state, StringResources.blocklist_and_whitelist, 12).invoke(p1 as LazyItemScope, p2 as Composer, (p3 as Number).toInt())
            24 -> return StateClickModifier(state, 13).invoke(p1 as Modifier, p2 as Composer, (p3 as Number).toInt())
            25 -> return StateClickModifier(state, 14).invoke(p1 as Modifier, p2 as Composer, (p3 as Number).toInt())
            26 -> return EditDoneButtonLabel(state).invoke(p1 as ButtonScope, p2 as Composer, (p3 as Number).toInt())
            else -> {
                val `$this$TopAppBar` = p1 as ButtonScope
                val `$composer` = p2 as Composer
                val `$changed` = (p3 as Number).toInt()
                if ((`$changed` and 0x11) == 16 && (`$composer` as ComposerImpl).skipping) {
                    (`$composer` as ComposerImpl).skipToGroupEnd()
                } else {
                    // Opens a replace group just around the remembered click handler.
                    val composerImpl = `$composer` as ComposerImpl
                    composerImpl.startReplaceGroup(-295875493)
                    var rememberedClick = composerImpl.rememberedValue()
                    // EMPTY means this slot has never been filled. The ScreenResetAction is
                    // created only once and reused on later recompositions, so iconButton keeps
                    // getting the same onClick instance.
                    if (rememberedClick === ComposerEmpty.EMPTY) {
                        rememberedClick = ScreenResetAction(state, 4)
                        composerImpl.updateRememberedValue(rememberedClick)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onClick = rememberedClick as () -> Unit
                    // The group is closed before the button is emitted, so the remembered slot
                    // stays fixed whatever the button composes.
                    composerImpl.end(false)
                    // The icon itself comes from ComposableSingletons.iconContent, and onClick is
                    // the remembered handler.
                    IconButtons.iconButton(onClick, null, false, ComposableSingletons.iconContent, composerImpl, 24582, 14)
                }
                // The inline bodies return Unit whether they skipped or drew.
                return Unit
            }
        }
    }
}
