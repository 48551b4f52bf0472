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
     * Every variant reads p1 as its receiver scope or modifier, p2 as the Composer and p3 as the
     * changed bit set. Content variants return Unit. The modifier-factory variants (1, 3, 6 to 10,
     * 14, 16, 17, 19, 20, 22, 24, 25) return the Modifier they build, so callers must use that
     * result. Any variant number not listed, including anything above 26, runs the app-bar branch
     * at the end.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (variant) {
            0 -> {
                val tabPositions = p1 as List<*>
                val `$composer` = p2 as Composer
                val `$changed` = (p3 as Number).toInt()
                val tabDefaults = TabDefaults.INSTANCE
                // state must hold a Number in the range 0 until tabPositions.size. A value outside
                // that range throws IndexOutOfBoundsException during composition, and a value that
                // is not a Number throws ClassCastException.
                val tabPosition = tabPositions[(state.value as Number).toInt()] as TabPosition
                val indicatorFactory = TabIndicatorLambda(tabPosition, 9)
                tabDefaults.indicator(
                    ComposedModifiers.composed(ModifierCompanion.INSTANCE, indicatorFactory),
                    0.0f,
                    ColorResources.colorResource(`$composer`, Color.color_803FF1),
                    `$composer`,
                    0,
                    2
                )
                return Unit
            }
            1 -> {
                val `$this$composed` = p1 as Modifier
                val `$composer` = p2 as Composer
                val `$changed` = (p3 as Number).toInt()
                val composerImpl = `$composer` as ComposerImpl
                val remembered = ComposeHelpers.startGroupsAndGetRemembered(composerImpl, -337757051, -1137333009)
                // A new interaction source is created only while the remembered slot is still
                // empty, which happens on first composition. Later recompositions reuse the stored
                // instance, so the clickable keeps the same source.
                val interactionSource = (if (remembered === ComposerEmpty.EMPTY) ComposeExtensions.createInteractionSource(composerImpl) else remembered) as MutableInteractionSource
                // This end closes the group around the remembered lookup, and the second end below
                // closes the outer group. Both must run on every path, or the composer's group
                // stack is left unbalanced.
                composerImpl.end(false)
                // Selector 0 goes to StateClickAction. Each clickable variant passes its own
                // selector, from 0 through 14, with the same shared state. Variant number and
                // selector are not the same value, so mapping one to the other needs this table,
                // not arithmetic.
                val result = ClickableModifiers.clickableWithSource(`$this$composed`, interactionSource, null, false, null, StateClickAction(state, 0), 28)
                composerImpl.end(false)
                return result
            }
            2 -> {
                val `$this$item` = p1 as LazyItemScope
                val `$composer` = p2 as Composer
                val `$changed` = (p3 as Number).toInt()
                // Skipping happens only when the changed bits masked with 0x11 equal 16 and the
                // composer also reports that it may skip. For example, 0x10 masks to 16 and may
                // skip, while 0x11 masks to 17 and 0x01 masks to 1, so in those cases the body
                // always runs.
                if ((`$changed` and 0x11) == 16 && (`$composer` as ComposerImpl).skipping) {
                    (`$composer` as ComposerImpl).skipToGroupEnd()
                } else {
                    // This item delegates its whole body to PremiumNavigator.content with the
                    // shared state.
                    PremiumNavigator.content(state, `$composer`, 54)
                }
                return Unit
            }
            3 -> {
                val `$this$composed` = p1 as Modifier
                val `$composer` = p2 as Composer
                val `$changed` = (p3 as Number).toInt()
                val composerImpl = `$composer` as ComposerImpl
                val remembered = ComposeHelpers.startGroupsAndGetRemembered(composerImpl, -337757051, -1137333009)
                val interactionSource = (if (remembered === ComposerEmpty.EMPTY) ComposeExtensions.createInteractionSource(composerImpl) else remembered) as MutableInteractionSource
                composerImpl.end(false)
                val result = ClickableModifiers.clickableWithSource(`$this$composed`, interactionSource, null, false, null, StateClickAction(state, 1), 28)
                composerImpl.end(false)
                return result
            }
            4 -> {
                val `$this$Button` = p1 as ButtonScope
                val `$composer` = p2 as Composer
                val `$changed` = (p3 as Number).toInt()
                // Same skip rule as variant 2. The label is looked up only when the body runs.
                if ((`$changed` and 0x11) == 16 && (`$composer` as ComposerImpl).skipping) {
                    (`$composer` as ComposerImpl).skipToGroupEnd()
                } else {
                    val textResId: Int
                    // A value of 0 shows the get-started label. Any other number, including
                    // negatives, shows the next label. A non-Number value throws
                    // ClassCastException.
                    if ((state.value as Number).toInt() == 0) {
                        textResId = StringResources.btn_get_started
                    } else {
                        textResId = StringResources.btn_next
                    }
                    val label = StringHelper.stringResource(`$composer`, textResId)
                    TextComposable.text(
                        label,
                        null,
                        0L,
                        ScheduleUtils.intToLongBits(16),
                        FontWeight.SemiBold,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        `$composer`,
                        199680,
                        0,
                        131030
                    )
                }
                return Unit
            }
            5 -> {
                val `$this$Button` = p1 as ButtonScope
                val `$composer` = p2 as Composer
                val `$changed` = (p3 as Number).toInt()
                if ((`$changed` and 0x11) == 16 && (`$composer` as ComposerImpl).skipping) {
                    (`$composer` as ComposerImpl).skipToGroupEnd()
                } else if (state.value as Boolean) {
                    val composerImpl = `$composer` as ComposerImpl
                    // Each branch opens a replace group with its own key. Flipping state between
                    // spinner and label therefore drops the other branch's slots instead of
                    // reusing them.
                    composerImpl.startReplaceGroup(-908480386)
                    val btnColor = ColorResources.colorResource(composerImpl, Color.white)
                    ProgressIndicators.circular(
                        SizeModifiers.size(ModifierCompanion.INSTANCE, 24f),
                        btnColor,
                        2,
                        0L,
                        0,
                        composerImpl,
                        390,
                        24
                    )
                    // This end closes the spinner branch's replace group and must stay inside that
                    // branch. The label branch closes its own group below.
                    composerImpl.end(false)
                } else {
                    val composerImpl = `$composer` as ComposerImpl
                    composerImpl.startReplaceGroup(-908152561)
                    val verifyLabel = StringHelper.stringResource(composerImpl, StringResources.verify)
                    TextComposable.text(
                        verifyLabel,
                        null,
                        0L,
                        0L,
                        FontWeight.Medium,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composerImpl,
                        196608,
                        0,
                        131038
                    )
                    composerImpl.end(false)
                }
                return Unit
            }
            6 -> {
                val `$this$composed` = p1 as Modifier
                val `$composer` = p2 as Composer
                val `$changed` = (p3 as Number).toInt()
                val composerImpl = `$composer` as ComposerImpl
                val remembered = ComposeHelpers.startGroupsAndGetRemembered(composerImpl, -337757051, -1137333009)
                val interactionSource = (if (remembered === ComposerEmpty.EMPTY) ComposeExtensions.createInteractionSource(composerImpl) else remembered) as MutableInteractionSource
                composerImpl.end(false)
                val result = ClickableModifiers.clickableWithSource(`$this$composed`, interactionSource, null, false, null, StateClickAction(state, 2), 28)
                composerImpl.end(false)
                return result
            }
            7 -> {
                val `$this$composed` = p1 as Modifier
                val `$composer` = p2 as Composer
                val `$changed` = (p3 as Number).toInt()
                val composerImpl = `$composer` as ComposerImpl
                val remembered = ComposeHelpers.startGroupsAndGetRemembered(composerImpl, -337757051, -1137333009)
                val interactionSource = (if (remembered === ComposerEmpty.EMPTY) ComposeExtensions.createInteractionSource(composerImpl) else remembered) as MutableInteractionSource
                composerImpl.end(false)
                val result = ClickableModifiers.clickableWithSource(`$this$composed`, interactionSource, null, false, null, StateClickAction(state, 3), 28)
                composerImpl.end(false)
                return result
            }
            8 -> {
                val `$this$composed` = p1 as Modifier
                val `$composer` = p2 as Composer
                val `$changed` = (p3 as Number).toInt()
                val composerImpl = `$composer` as ComposerImpl
                val remembered = ComposeHelpers.startGroupsAndGetRemembered(composerImpl, -337757051, -1137333009)
                val interactionSource = (if (remembered === ComposerEmpty.EMPTY) ComposeExtensions.createInteractionSource(composerImpl) else remembered) as MutableInteractionSource
                composerImpl.end(false)
                val result = ClickableModifiers.clickableWithSource(`$this$composed`, interactionSource, null, false, null, StateClickAction(state, 4), 28)
                composerImpl.end(false)
                return result
            }
            9 -> {
                val `$this$composed` = p1 as Modifier
                val `$composer` = p2 as Composer
                val `$changed` = (p3 as Number).toInt()
                val composerImpl = `$composer` as ComposerImpl
                val remembered = ComposeHelpers.startGroupsAndGetRemembered(composerImpl, -337757051, -1137333009)
                val interactionSource = (if (remembered === ComposerEmpty.EMPTY) ComposeExtensions.createInteractionSource(composerImpl) else remembered) as MutableInteractionSource
                composerImpl.end(false)
                val result = ClickableModifiers.clickableWithSource(`$this$composed`, interactionSource, null, false, null, StateClickAction(state, 5), 28)
                composerImpl.end(false)
                return result
            }
            10 -> {
                val `$this$composed` = p1 as Modifier
                val `$composer` = p2 as Composer
                val `$changed` = (p3 as Number).toInt()
                val composerImpl = `$composer` as ComposerImpl
                val remembered = ComposeHelpers.startGroupsAndGetRemembered(composerImpl, -337757051, -1137333009)
                val interactionSource = (if (remembered === ComposerEmpty.EMPTY) ComposeExtensions.createInteractionSource(composerImpl) else remembered) as MutableInteractionSource
                composerImpl.end(false)
                val result = ClickableModifiers.clickableWithSource(`$this$composed`, interactionSource, null, false, null, StateClickAction(state, 6), 28)
                composerImpl.end(false)
                return result
            }
            11 -> {
                val `$this$Button` = p1 as ButtonScope
                val `$composer` = p2 as Composer
                val `$changed` = (p3 as Number).toInt()
                if ((`$changed` and 0x11) == 16 && (`$composer` as ComposerImpl).skipping) {
                    (`$composer` as ComposerImpl).skipToGroupEnd()
                } else {
                    val composerImpl: ComposerImpl
                    val resetPasswordSending: Int
                    // state must hold a Boolean. True picks reset_password_sending, false picks
                    // reset_password.
                    if (state.value as Boolean) {
                        composerImpl = `$composer` as ComposerImpl
                        composerImpl.startReplaceGroup(-1981092876)
                        resetPasswordSending = StringResources.reset_password_sending
                    } else {
                        composerImpl = `$composer` as ComposerImpl
                        composerImpl.startReplaceGroup(-1981091188)
                        resetPasswordSending = StringResources.reset_password
                    }
                    val label = StringHelper.stringResource(composerImpl, resetPasswordSending)
                    // Closing the group here, before the Text call, keeps the text node outside
                    // the branch groups. Flipping state then swaps only the looked-up string.
                    composerImpl.end(false)
                    val textColor = Colors.WHITE
                    // The body style is copied with size 16 and medium weight, and the colour is
                    // passed to the Text call separately.
                    val textStyle = AppTypography.typography.body
                    val fontWeight = FontWeight.Medium
                    val buttonTextStyle = TextStyle.copy(
                        textStyle,
                        0L,
                        ScheduleUtils.intToLongBits(16),
                        fontWeight,
                        null,
                        0L,
                        null,
                        0,
                        0L,
                        null,
                        16777209
                    )
                    // Only vertical padding of 8 is applied to the label; the horizontal value is
                    // 0.
                    val verticalPadding = Dimens.dp(8)
                    TextComposable.text(
                        label,
                        PaddingModifiers.paddingDefault(ModifierCompanion.INSTANCE, 0.0f, verticalPadding, 1),
                        textColor,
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
                        buttonTextStyle,
                        `$composer`,
                        432,
                        0,
                        65528
                    )
                }
                return Unit
            }
            12 -> {
                val `$this$item` = p1 as LazyItemScope
                val `$composer` = p2 as Composer
                val `$changed` = (p3 as Number).toInt()
                if ((`$changed` and 0x11) == 16 && (`$composer` as ComposerImpl).skipping) {
                    (`$composer` as ComposerImpl).skipToGroupEnd()
                } else {
                    val composerImpl: ComposerImpl
                    val titleResId: Int
                    // The flag is read through StateValues.booleanValue. True titles the item with
                    // login, false with sign_up.
                    if (StateValues.booleanValue(state)) {
                        composerImpl = `$composer` as ComposerImpl
                        composerImpl.startReplaceGroup(-83319749)
                        titleResId = StringResources.login
                    } else {
                        composerImpl = `$composer` as ComposerImpl
                        composerImpl.startReplaceGroup(-83318595)
                        titleResId = StringResources.sign_up
                    }
                    val title = StringHelper.stringResource(composerImpl, titleResId)
                    composerImpl.end(false)
                    val titleTextStyle = AppTypography.typography.body
                    val fontWeight = FontWeight.Bold
                    // The title size comes from spValue(24). The section headers further down use
                    // 16 and the denied title uses 22.
                    val fontSize = ScheduleUtils.packFloatWithBits(Dimens.spValue(24), 4294967296L)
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
                    val paddedModifier = PaddingModifiers.paddingHorizontalVertical(
                        SizeModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0f),
                        Dimens.dp(20),
                        Dimens.dp(8)
                    )
                    val white = Colors.WHITE
                    // The same corner value of 50 goes to both the background and the border so
                    // their outlines match. Changing only one of them leaves the border off the
                    // fill.
                    val borderedModifier = BorderModifiers.roundedBorder(
                        50,
                        ComposeExtensions.roundedBackground(50, paddedModifier, white),
                        Dimens.dp(1),
                        ColorResources.colorResource(`$composer`, Color.color_E3E3E3)
                    )
                    // Children of this box align to the top start.
                    val measurePolicy = LayoutHelpers.boxMeasurePolicy(Alignment.topStart, false)
                    val composerImpl = `$composer` as ComposerImpl
                    val currentKey = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap()
                    val updatedModifier = ComposedModifiers.materialize(`$composer`, borderedModifier)
                    val nodeFactory = ComposeNodeSetters.factory
                    composerImpl.startReusableNode()
                    // A node is created only while inserting. On recomposition the existing node
                    // is reused, and only its properties are set again below.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    // Measure policy, local map, key hash and modifier are applied after the node
                    // is created or reused. Setting them before would target the wrong node.
                    ComposeUtils.set(`$composer`, measurePolicy, ComposeNodeSetters.setMeasurePolicy)
                    ComposeUtils.set(`$composer`, localMap, ComposeNodeSetters.setLocalMap)
                    val keyUpdate = ComposeNodeSetters.setCompositeKeyHash
                    // The composite key hash is written only for a new node or when the stored
                    // hash no longer matches the current one. Unchanged nodes skip this setter.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != currentKey) {
                        CompositeKeyHelper.update(currentKey, composerImpl, currentKey, keyUpdate)
                    }
                    ComposeUtils.set(`$composer`, updatedModifier, ComposeNodeSetters.setModifier)
                    val blue = Colors.BLUE
                    val textColor = ColorResources.colorResource(`$composer`, Color.black)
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
                    // end(true) closes the node begun by startReusableNode, so it must come after
                    // every child of that node is emitted.
                    composerImpl.end(true)
                }
                return Unit
            }
            14 -> {
                val `$this$composed` = p1 as Modifier
                val `$composer` = p2 as Composer
                val `$changed` = (p3 as Number).toInt()
                val composerImpl = `$composer` as ComposerImpl
                val remembered = ComposeHelpers.startGroupsAndGetRemembered(composerImpl, -337757051, -1137333009)
                val interactionSource = (if (remembered === ComposerEmpty.EMPTY) ComposeExtensions.createInteractionSource(composerImpl) else remembered) as MutableInteractionSource
                composerImpl.end(false)
                val result = ClickableModifiers.clickableWithSource(`$this$composed`, interactionSource, null, false, null, StateClickAction(state, 7), 28)
                composerImpl.end(false)
                return result
            }
            15 -> {
                val `$this$item` = p1 as LazyItemScope
                val `$composer` = p2 as Composer
                val `$changed` = (p3 as Number).toInt()
                if ((`$changed` and 0x11) == 16 && (`$composer` as ComposerImpl).skipping) {
                    (`$composer` as ComposerImpl).skipToGroupEnd()
                } else {
                    // One companion modifier is the base for the weight, spacer and icon modifiers
                    // in this row, so each gets a fresh chain instead of the row's padded one.
                    val modifier = ModifierCompanion.INSTANCE
                    val rowModifier = PaddingModifiers.paddingHorizontalVertical(
                        SizeModifiers.fillMaxWidth(modifier, 1.0f),
                        Dimens.dp(20),
                        Dimens.dp(0)
                    )
                    val verticalAlignment = Alignment.centerVertically
                    // Row children are laid out from the start and centered vertically.
                    val measurePolicy = RowMeasurePolicies.rowMeasurePolicy(Arrangement.start, verticalAlignment, `$composer`, 48)
                    val composerImpl = `$composer` as ComposerImpl
                    val currentKey = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap()
                    val updatedModifier = ComposedModifiers.materialize(`$composer`, rowModifier)
                    val nodeFactory = ComposeNodeSetters.factory
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposeUtils.set(`$composer`, measurePolicy, ComposeNodeSetters.setMeasurePolicy)
                    ComposeUtils.set(`$composer`, localMap, ComposeNodeSetters.setLocalMap)
                    val keyUpdate = ComposeNodeSetters.setCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != currentKey) {
                        CompositeKeyHelper.update(currentKey, composerImpl, currentKey, keyUpdate)
                    }
                    ComposeUtils.set(`$composer`, updatedModifier, ComposeNodeSetters.setModifier)
                    val statisticsText = StringHelper.stringResource(`$composer`, StringResources.statistics)
                    val statTextStyle = AppTypography.typography.body
                    val fontWeight = FontWeight.Bold
                    val statTextStyle2 = TextStyle.copy(
                        statTextStyle,
                        0L,
                        ScheduleUtils.packFloatWithBits(Dimens.spValue(16), 4294967296L),
                        fontWeight,
                        null,
                        0L,
                        null,
                        5,
                        0L,
                        null,
                        16744441
                    )
                    // A weight of 1 lets the title take all width left after the 8 spacer and the
                    // 43 icon, which pushes the icon to the end of the row.
                    TextComposable.text(
                        statisticsText,
                        ComposeExtensions.weight(ButtonScope.INSTANCE, modifier, 1.0f),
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
                        statTextStyle2,
                        `$composer`,
                        0,
                        0,
                        65532
                    )
                    ComposeHelpers.horizontalSpacer(8, modifier, `$composer`)
                    ImageComposables.image(
                        BitmapHelper.painterResource(Drawable2.ic_settings_top, `$composer`, 0),
                        null,
                        ComposedModifiers.composed(SizeModifiers.size(modifier, Dimens.dp(43)), SettingsContentLambda(state, 14)),
                        null,
                        null,
                        0.0f,
                        null,
                        `$composer`,
                        48,
                        120
                    )
                    composerImpl.end(true)
                }
                return Unit
            }
            16 -> {
                val `$this$composed` = p1 as Modifier
                val `$composer` = p2 as Composer
                val `$changed` = (p3 as Number).toInt()
                val composerImpl = `$composer` as ComposerImpl
                val remembered = ComposeHelpers.startGroupsAndGetRemembered(composerImpl, -337757051, -1137333009)
                val interactionSource = (if (remembered === ComposerEmpty.EMPTY) ComposeExtensions.createInteractionSource(composerImpl) else remembered) as MutableInteractionSource
                composerImpl.end(false)
                val result = ClickableModifiers.clickableWithSource(`$this$composed`, interactionSource, null, false, null, StateClickAction(state, 8), 28)
                composerImpl.end(false)
                return result
            }
            17 -> {
                val `$this$composed` = p1 as Modifier
                val `$composer` = p2 as Composer
                val `$changed` = (p3 as Number).toInt()
                val composerImpl = `$composer` as ComposerImpl
                val remembered = ComposeHelpers.startGroupsAndGetRemembered(composerImpl, -337757051, -1137333009)
                val interactionSource = (if (remembered === ComposerEmpty.EMPTY) ComposeExtensions.createInteractionSource(composerImpl) else remembered) as MutableInteractionSource
                composerImpl.end(false)
                val result = ClickableModifiers.clickableWithSource(`$this$composed`, interactionSource, null, false, null, StateClickAction(state, 9), 28)
                composerImpl.end(false)
                return result
            }
            18 -> {
                val `$this$item` = p1 as LazyItemScope
                val `$composer` = p2 as Composer
                val `$changed` = (p3 as Number).toInt()
                if ((`$changed` and 0x11) == 16 && (`$composer` as ComposerImpl).skipping) {
                    (`$composer` as ComposerImpl).skipToGroupEnd()
                } else {
                    val verticalAlignment = Alignment.centerVertically
                    val modifier = ModifierCompanion.INSTANCE
                    val rowModifier = PaddingModifiers.paddingSides(
                        SizeModifiers.fillMaxWidth(modifier, 1.0f),
                        Dimens.dp(19),
                        Dimens.dp(21),
                        Dimens.dp(13),
                        Dimens.dp(0)
                    )
                    val measurePolicy = RowMeasurePolicies.rowMeasurePolicy(Arrangement.start, verticalAlignment, `$composer`, 48)
                    val composerImpl = `$composer` as ComposerImpl
                    val currentKey = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap()
                    val updatedModifier = ComposedModifiers.materialize(`$composer`, rowModifier)
                    val nodeFactory = ComposeNodeSetters.factory
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposeUtils.set(`$composer`, measurePolicy, ComposeNodeSetters.setMeasurePolicy)
                    ComposeUtils.set(`$composer`, localMap, ComposeNodeSetters.setLocalMap)
                    val keyUpdate = ComposeNodeSetters.setCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != currentKey) {
                        CompositeKeyHelper.update(currentKey, composerImpl, currentKey, keyUpdate)
                    }
                    ComposeUtils.set(`$composer`, updatedModifier, ComposeNodeSetters.setModifier)
                    val actionText = StringHelper.stringResource(`$composer`, StringResources.action_denied)
                    val actionTextStyle = AppTypography.typography.body
                    val fontWeight = FontWeight.Bold
                    val actionTextStyle2 = TextStyle.copy(
                        actionTextStyle,
                        0L,
                        ScheduleUtils.packFloatWithBits(Dimens.spValue(22), 4294967296L),
                        fontWeight,
                        null,
                        0L,
                        null,
                        5,
                        0L,
                        null,
                        16744441
                    )
                    val deniedTextColor = ColorResources.colorResource(`$composer`, Color.color_803FF1)
                    TextComposable.text(
                        actionText,
                        ComposeExtensions.weight(ButtonScope.INSTANCE, modifier, 1.0f),
                        deniedTextColor,
                        0L,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        2,
                        false,
                        1,
                        0,
                        null,
                        actionTextStyle2,
                        `$composer`,
                        0,
                        3120,
                        55288
                    )
                    // An 8 gap separates the weighted title from the 24 close icon.
                    LayoutHelpers.spacer(SizeModifiers.size(modifier, Dimens.dp(8)), `$composer`, 6)
                    val closeIconDrawable = BitmapHelper.painterResource(Drawable2.ic_close_purple_bg, `$composer`, 0)
                    val closeIconModifier = SizeModifiers.size(modifier, Dimens.dp(24))
                    // A fixed-key group brackets the remembered click handler, so its slot sits at
                    // the same position across recompositions.
                    composerImpl.startReplaceGroup(1893534180)
                    val capturedState = state
                    // The handler is rebuilt only on first composition or when the state object
                    // itself changes. Otherwise the stored StateUpdateAction is reused, and the
                    // clickable sees the same lambda instance.
                    val stateChanged = composerImpl.changed(capturedState)
                    var rememberedClick = composerImpl.rememberedValue()
                    if (stateChanged || rememberedClick === ComposerEmpty.EMPTY) {
                        rememberedClick = StateUpdateAction(capturedState, 2)
                        composerImpl.updateRememberedValue(rememberedClick)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onCloseClick = rememberedClick as () -> Unit
                    // This end closes the remember group before the image is emitted, so the image
                    // stays outside that group.
                    composerImpl.end(false)
                    ImageComposables.image(
                        closeIconDrawable,
                        null,
                        ClickableModifiers.clickable(closeIconModifier, false, null, onCloseClick, 7),
                        null,
                        null,
                        0.0f,
                        null,
                        `$composer`,
                        48,
                        120
                    )
                    composerImpl.end(true)
                }
                return Unit
            }
            19 -> {
                val `$this$composed` = p1 as Modifier
                val `$composer` = p2 as Composer
                val `$changed` = (p3 as Number).toInt()
                val composerImpl = `$composer` as ComposerImpl
                val remembered = ComposeHelpers.startGroupsAndGetRemembered(composerImpl, -337757051, -1137333009)
                val interactionSource = (if (remembered === ComposerEmpty.EMPTY) ComposeExtensions.createInteractionSource(composerImpl) else remembered) as MutableInteractionSource
                composerImpl.end(false)
                val result = ClickableModifiers.clickableWithSource(`$this$composed`, interactionSource, null, false, null, StateClickAction(state, 10), 28)
                composerImpl.end(false)
                return result
            }
            20 -> {
                val `$this$composed` = p1 as Modifier
                val `$composer` = p2 as Composer
                val `$changed` = (p3 as Number).toInt()
                val composerImpl = `$composer` as ComposerImpl
                val remembered = ComposeHelpers.startGroupsAndGetRemembered(composerImpl, -337757051, -1137333009)
                val interactionSource = (if (remembered === ComposerEmpty.EMPTY) ComposeExtensions.createInteractionSource(composerImpl) else remembered) as MutableInteractionSource
                composerImpl.end(false)
                val result = ClickableModifiers.clickableWithSource(`$this$composed`, interactionSource, null, false, null, StateClickAction(state, 11), 28)
                composerImpl.end(false)
                return result
            }
            21 -> {
                val `$this$item` = p1 as LazyItemScope
                val `$composer` = p2 as Composer
                val `$changed` = (p3 as Number).toInt()
                if ((`$changed` and 0x11) == 16 && (`$composer` as ComposerImpl).skipping) {
                    (`$composer` as ComposerImpl).skipToGroupEnd()
                } else {
                    val modifier = ModifierCompanion.INSTANCE
                    val rowModifier = PaddingModifiers.paddingHorizontalVertical(
                        SizeModifiers.fillMaxWidth(modifier, 1.0f),
                        Dimens.dp(20),
                        Dimens.dp(0)
                    )
                    val verticalAlignment = Alignment.centerVertically
                    val measurePolicy = RowMeasurePolicies.rowMeasurePolicy(Arrangement.start, verticalAlignment, `$composer`, 48)
                    val composerImpl = `$composer` as ComposerImpl
                    val currentKey = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap()
                    val updatedModifier = ComposedModifiers.materialize(`$composer`, rowModifier)
                    val nodeFactory = ComposeNodeSetters.factory
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposeUtils.set(`$composer`, measurePolicy, ComposeNodeSetters.setMeasurePolicy)
                    ComposeUtils.set(`$composer`, localMap, ComposeNodeSetters.setLocalMap)
                    val keyUpdate = ComposeNodeSetters.setCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != currentKey) {
                        CompositeKeyHelper.update(currentKey, composerImpl, currentKey, keyUpdate)
                    }
                    ComposeUtils.set(`$composer`, updatedModifier, ComposeNodeSetters.setModifier)
                    val strictModeText = StringHelper.stringResource(`$composer`, StringResources.strict_mode_cap)
                    val strictModeTextStyle = AppTypography.typography.body
                    val fontWeight = FontWeight.Bold
                    val strictModeTextStyle2 = TextStyle.copy(
                        strictModeTextStyle,
                        0L,
                        ScheduleUtils.packFloatWithBits(Dimens.spValue(16), 4294967296L),
                        fontWeight,
                        null,
                        0L,
                        null,
                        5,
                        0L,
                        null,
                        16744441
                    )
                    TextComposable.text(
                        strictModeText,
                        ComposeExtensions.weight(ButtonScope.INSTANCE, modifier, 1.0f),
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
                        strictModeTextStyle2,
                        `$composer`,
                        0,
                        0,
                        65532
                    )
                    ComposeHelpers.horizontalSpacer(8, modifier, `$composer`)
                    ImageComposables.image(
                        BitmapHelper.painterResource(Drawable2.ic_settings_top, `$composer`, 0),
                        null,
                        ComposedModifiers.composed(SizeModifiers.size(modifier, Dimens.dp(43)), SettingsContentLambda(state, 20)),
                        null,
                        null,
                        0.0f,
                        null,
                        `$composer`,
                        48,
                        120
                    )
                    composerImpl.end(true)
                }
                return Unit
            }
            22 -> {
                val `$this$composed` = p1 as Modifier
                val `$composer` = p2 as Composer
                val `$changed` = (p3 as Number).toInt()
                val composerImpl = `$composer` as ComposerImpl
                val remembered = ComposeHelpers.startGroupsAndGetRemembered(composerImpl, -337757051, -1137333009)
                val interactionSource = (if (remembered === ComposerEmpty.EMPTY) ComposeExtensions.createInteractionSource(composerImpl) else remembered) as MutableInteractionSource
                composerImpl.end(false)
                val result = ClickableModifiers.clickableWithSource(`$this$composed`, interactionSource, null, false, null, StateClickAction(state, 12), 28)
                composerImpl.end(false)
                return result
            }
            23 -> {
                val `$this$item` = p1 as LazyItemScope
                val `$composer` = p2 as Composer
                val `$changed` = (p3 as Number).toInt()
                if ((`$changed` and 0x11) == 16 && (`$composer` as ComposerImpl).skipping) {
                    (`$composer` as ComposerImpl).skipToGroupEnd()
                } else {
                    val modifier = ModifierCompanion.INSTANCE
                    val rowModifier = PaddingModifiers.paddingHorizontalVertical(
                        SizeModifiers.fillMaxWidth(modifier, 1.0f),
                        Dimens.dp(20),
                        Dimens.dp(0)
                    )
                    val verticalAlignment = Alignment.centerVertically
                    val measurePolicy = RowMeasurePolicies.rowMeasurePolicy(Arrangement.start, verticalAlignment, `$composer`, 48)
                    val composerImpl = `$composer` as ComposerImpl
                    val currentKey = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap()
                    val updatedModifier = ComposedModifiers.materialize(`$composer`, rowModifier)
                    val nodeFactory = ComposeNodeSetters.factory
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposeUtils.set(`$composer`, measurePolicy, ComposeNodeSetters.setMeasurePolicy)
                    ComposeUtils.set(`$composer`, localMap, ComposeNodeSetters.setLocalMap)
                    val keyUpdate = ComposeNodeSetters.setCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != currentKey) {
                        CompositeKeyHelper.update(currentKey, composerImpl, currentKey, keyUpdate)
                    }
                    ComposeUtils.set(`$composer`, updatedModifier, ComposeNodeSetters.setModifier)
                    val blocklistWhitelistText = StringHelper.stringResource(`$composer`, StringResources.blocklist_and_whitelist)
                    val blocklistTextStyle = AppTypography.typography.body
                    val fontWeight = FontWeight.Bold
                    val blocklistTextStyle2 = TextStyle.copy(
                        blocklistTextStyle,
                        0L,
                        ScheduleUtils.packFloatWithBits(Dimens.spValue(16), 4294967296L),
                        fontWeight,
                        null,
                        0L,
                        null,
                        5,
                        0L,
                        null,
                        16744441
                    )
                    TextComposable.text(
                        blocklistWhitelistText,
                        ComposeExtensions.weight(ButtonScope.INSTANCE, modifier, 1.0f),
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
                        blocklistTextStyle2,
                        `$composer`,
                        0,
                        0,
                        65532
                    )
                    ComposeHelpers.horizontalSpacer(8, modifier, `$composer`)
                    ImageComposables.image(
                        BitmapHelper.painterResource(Drawable2.ic_settings_top, `$composer`, 0),
                        null,
                        ComposedModifiers.composed(SizeModifiers.size(modifier, Dimens.dp(43)), SettingsContentLambda(state, 22)),
                        null,
                        null,
                        0.0f,
                        null,
                        `$composer`,
                        48,
                        120
                    )
                    composerImpl.end(true)
                }
                return Unit
            }
            24 -> {
                val `$this$composed` = p1 as Modifier
                val `$composer` = p2 as Composer
                val `$changed` = (p3 as Number).toInt()
                val composerImpl = `$composer` as ComposerImpl
                val remembered = ComposeHelpers.startGroupsAndGetRemembered(composerImpl, -337757051, -1137333009)
                val interactionSource = (if (remembered === ComposerEmpty.EMPTY) ComposeExtensions.createInteractionSource(composerImpl) else remembered) as MutableInteractionSource
                composerImpl.end(false)
                val result = ClickableModifiers.clickableWithSource(`$this$composed`, interactionSource, null, false, null, StateClickAction(state, 13), 28)
                composerImpl.end(false)
                return result
            }
            25 -> {
                val `$this$composed` = p1 as Modifier
                val `$composer` = p2 as Composer
                val `$changed` = (p3 as Number).toInt()
                val composerImpl = `$composer` as ComposerImpl
                val remembered = ComposeHelpers.startGroupsAndGetRemembered(composerImpl, -337757051, -1137333009)
                val interactionSource = (if (remembered === ComposerEmpty.EMPTY) ComposeExtensions.createInteractionSource(composerImpl) else remembered) as MutableInteractionSource
                composerImpl.end(false)
                val result = ClickableModifiers.clickableWithSource(`$this$composed`, interactionSource, null, false, null, StateClickAction(state, 14), 28)
                composerImpl.end(false)
                return result
            }
            26 -> {
                val `$this$Button` = p1 as ButtonScope
                val `$composer` = p2 as Composer
                val `$changed` = (p3 as Number).toInt()
                if ((`$changed` and 0x11) == 16 && (`$composer` as ComposerImpl).skipping) {
                    (`$composer` as ComposerImpl).skipToGroupEnd()
                } else {
                    val label = StringHelper.stringResource(
                        `$composer`,
                        if ((state.value as String).length > 0) StringResources.edit else StringResources.done
                    )
                    val textStyle = AppTypography.typography.body
                    // Size 16 matches the section headers; colour and weight are set on the copied
                    // style rather than passed to the Text call.
                    val fontSize = ScheduleUtils.packFloatWithBits(Dimens.spValue(16), 4294967296L)
                    val fontWeight = FontWeight.Medium
                    TextComposable.text(
                        label,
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
                        TextStyle.copy(textStyle, Colors.WHITE, fontSize, fontWeight, null, 0L, null, 0, 0L, null, 16777208),
                        `$composer`,
                        0,
                        0,
                        65534
                    )
                }
                return Unit
            }
            else -> {
                val `$this$TopAppBar` = p1 as ButtonScope
                val `$composer` = p2 as Composer
                val `$changed` = (p3 as Number).toInt()
                if ((`$changed` and 0x11) == 16 && (`$composer` as ComposerImpl).skipping) {
                    (`$composer` as ComposerImpl).skipToGroupEnd()
                } else {
                    val composerImpl = `$composer` as ComposerImpl
                    composerImpl.startReplaceGroup(-295875493)
                    var rememberedClick = composerImpl.rememberedValue()
                    // This action is not keyed on state, unlike the close handler in variant 18.
                    // The instance built on first composition stays for the life of this slot,
                    // even if a later lambda carries a different state.
                    if (rememberedClick === ComposerEmpty.EMPTY) {
                        rememberedClick = ScreenResetAction(state, 4)
                        composerImpl.updateRememberedValue(rememberedClick)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onClick = rememberedClick as () -> Unit
                    // The group is closed before the icon button is emitted, so only the remember
                    // sits inside it.
                    composerImpl.end(false)
                    IconButtons.iconButton(onClick, null, false, ComposableSingletons.iconContent, composerImpl, 24582, 14)
                }
                return Unit
            }
        }
    }
}
