/*
 * Composes a promotional card by driving the composer's node calls directly. The outer box gets a
 * modifier built from 16 and the colour resolved for color_803FF1. Inside it sit a background
 * image and a column holding an optional timer row, a title, a pricing row and a rounded surface.
 * The four constructor states are only read during composition: offerState as a Boolean that
 * decides whether the timer row appears, offerTextState as the timer text, enabledState as the
 * large price text and titleState as the smaller label after it. Every startNode is matched by an
 * endScope(true) in reverse order, and the single startGroup by the single endScope(false).
 */
package app.ui.screens

import app.actions.ContentCallback
import app.actions.SubmitCallback
import app.actions.ValueCallback
import appres.AppColors
import appres.AppDrawables
import appres.AppStrings
import arrange.Arrangements
import arrange.BoxPolicies
import arrange.ColumnPolicies
import arrange.RowPolicies
import arrange.SpacerComponents
import auth.AuthViewModel
import colors.ColorValues
import common.UnitResult
import composition.ComposeUtils
import composition.ComposerDefaults
import composition.ComposerEngine
import composition.ComposerHandle
import composition.MutableValueHolder
import composition.ValueHolder
import decoration.TextDecorations
import fonts.FontWeights
import forms.FormLambdas
import functions.Callback0
import functions.Callback1
import functions.Callback2
import helpers.ComposeHelpers
import images.ImageComponents
import input.FieldValue
import lambdas.ComposableLambdas
import measure.ScaleModes
import node.NodeOps
import resources.ResourceLoaders
import shapes.CornerShapes
import spacing.SpacingHelpers
import strings.StringLoaders
import support.AppUtils
import text.TextUnits
import textstyle.TextStyling
import theme.AppTheme
import ui.AlignmentValues
import ui.ModifierMaterializer
import ui.ModifierRoot
import units.Dimensions
import widgets.ButtonStyleDefaults
import widgets.FieldDefaults
import widgets.IconComponents
import widgets.SurfaceComponents
import widgets.TextComponents
import widgets.TextFieldComponents

/**
 * The offer card of PasswordResetContent (its variant 0; the forgot-password card, variant 1, is in
 * src's PasswordResetContent), moved here until it compiles. Its button content,
 * ScreenLambdas.offerButtonContent, exists nowhere and nothing tells what it shows.
 */
public class PasswordResetContentPendingKinds : Callback2 {
    /**
     * Fixed at 0 by the only constructor, so invoke always takes its first branch.
     */
    val variant: Int
    /**
     * Declared as Any but filled with a MutableValueHolder. invoke casts it to ValueHolder and its
     * value to Boolean, so a null or non-Boolean value throws during composition.
     */
    val offerState: Any
    /**
     * Its value is read as a nullable String for the timer text, and only when offerState holds
     * true.
     */
    val offerTextState: Any
    /**
     * Its value is cast to String? and shown as the 28 sp text at the start of the pricing row.
     */
    val enabledState: MutableValueHolder
    /**
     * Read through priceLabelState as the 14 sp label after the price, drawn in white at 0.7
     * alpha.
     */
    val titleState: MutableValueHolder

    constructor(
        offerState: MutableValueHolder,
        offerTextState: MutableValueHolder,
        enabledState: MutableValueHolder,
        titleState: MutableValueHolder
    ) {
        variant = 0
        this.offerState = offerState
        this.offerTextState = offerTextState
        this.enabledState = enabledState
        this.titleState = titleState
    }

    /**
     * Returns UnitResult.INSTANCE on every path. What it produces is the nodes and groups written
     * into composerValue, which is cast both to ComposerHandle and to ComposerEngine, so it must
     * be both.
     */
    override fun invoke(composerValue: Any?, changedFlags: Any?): Any {
        return when (variant) {
            0 -> {
                val composer = composerValue as ComposerHandle
                // Nothing changed: skip this group
                if (((changedFlags as Number).toInt() and 3) == 2) {
                    val skipEngine = composer as ComposerEngine
                    // Only the low two bits of changedFlags are tested. For example, 6 and 3 gives
                    // 2, so the body is skipped when the engine reports it can skip. With 7, 7 and
                    // 3 gives 3, and the card is always recomposed.
                    if (skipEngine.canSkip()) {
                        skipEngine.skipRemaining()
                        return UnitResult.INSTANCE
                    }
                }
                val container = ModifierRoot.INSTANCE
                // Combines the value 16, the container passed through c_2.c with 1.0f and the
                // colour resolved for color_803FF1 into the modifier the box node gets below.
                val card = com.google.android.gms.internal.mlkit_common.a_2.l(
                    16,
                    androidx.compose.foundation.layout.c_2.c(container, 1.0f),
                    AppUtils.colorFor(composer, AppColors.color_803FF1)
                )
                val offerActiveState = offerState as ValueHolder
                val offerTextValue = offerTextState as ValueHolder
                // The policy, locals, key hash and materialized modifier are all read before
                // startNode and then written into the node by the setters that follow it.
                val boxPolicy = BoxPolicies.boxPolicy(AlignmentValues.boxContentAlignment, false)
                val engine = composer as ComposerEngine
                val boxKeyHash = engine.groupKeyHash
                val boxLocals = engine.currentLocals()
                val boxModifier = ModifierMaterializer.materialize(composer, card)
                val nodeFactory = NodeOps.nodeFactory
                // While inserting, a fresh node is created from nodeFactory; otherwise the node
                // already at this position is reused. The same start, create-or-reuse and apply
                // steps repeat for the column and both rows.
                engine.startNode()
                if (engine.inserting) {
                    engine.createNode(nodeFactory)
                } else {
                    engine.useExistingNode()
                }
                val measurePolicySetter = NodeOps.measurePolicySetter
                ComposeUtils.applyValue(composer, boxPolicy, measurePolicySetter)
                val localsSetter = NodeOps.localsSetter
                ComposeUtils.applyValue(composer, boxLocals, localsSetter)
                val keyHashSetter = NodeOps.keyHashSetter
                // The key hash is written only when inserting or when the next slot differs from
                // it. When the engine is not inserting and the slot already equals boxKeyHash, the
                // write is skipped.
                if (engine.inserting || engine.nextSlot() != boxKeyHash) {
                    ComposeHelpers.updateKeyHash(boxKeyHash, engine, boxKeyHash, keyHashSetter)
                }
                val modifierSetter = NodeOps.modifierSetter
                ComposeUtils.applyValue(composer, boxModifier, modifierSetter)
                // First child of the box, added before the column: a painter loaded from
                // bottom_card_bg, drawn with ScaleModes.backgroundScale.
                ImageComponents.image(
                    ResourceLoaders.painter(AppDrawables.bottom_card_bg, composer, 0),
                    null,
                    androidx.compose.foundation.layout.c_2.c(container, 1.0f),
                    null,
                    ScaleModes.backgroundScale,
                    0.0f,
                    null,
                    composer,
                    25008,
                    104
                )
                val columnBase = androidx.compose.foundation.layout.c_2.c(container, 1.0f)
                val paddingStart = Dimensions.dp(24)
                val paddingTop = Dimensions.dp(20)
                val paddingBottom = Dimensions.dp(20)
                val priceLabelState: ValueHolder = titleState
                // The four dp values 24, 20, 24 and 20 are passed in that order with columnBase.
                // priceLabelState above is titleState under a second name.
                val timerContentModifier = androidx.compose.foundation.layout.a_2.n(
                    columnBase,
                    paddingStart,
                    paddingTop,
                    Dimensions.dp(24),
                    paddingBottom
                )
                val timerContentPolicy = ColumnPolicies.columnPolicy(
                    Arrangements.columnArrangement,
                    AlignmentValues.cardColumnAlignment,
                    composer,
                    0
                )
                val columnKeyHash = engine.groupKeyHash
                val columnLocals = engine.currentLocals()
                val columnModifier = ModifierMaterializer.materialize(composer, timerContentModifier)
                engine.startNode()
                if (engine.inserting) {
                    engine.createNode(nodeFactory)
                } else {
                    engine.useExistingNode()
                }
                ComposeUtils.applyValue(composer, timerContentPolicy, measurePolicySetter)
                ComposeUtils.applyValue(composer, columnLocals, localsSetter)
                if (engine.inserting || engine.nextSlot() != columnKeyHash) {
                    ComposeHelpers.updateKeyHash(columnKeyHash, engine, columnKeyHash, keyHashSetter)
                }
                ComposeUtils.applyValue(composer, columnModifier, modifierSetter)
                // This fixed-key group wraps the optional timer row. It is opened and closed
                // whether or not the row is emitted, so the title and the nodes after it sit at
                // the same group position in both cases.
                engine.startGroup(-737377841)
                // When offerState holds true, the row with icon, spacer and timer text is emitted,
                // and a spacer built with Dimensions.dp(12) follows once the row closes. When it
                // is false, only the empty group remains.
                if (offerActiveState.value as Boolean) {
                    val timerBoxPolicy = RowPolicies.rowPolicy(
                        Arrangements.rowArrangement,
                        AlignmentValues.timerRowAlignment,
                        composer,
                        0x30
                    )
                    val timerKeyHash = engine.groupKeyHash
                    val timerLocals = engine.currentLocals()
                    val timerBoxModifier = ModifierMaterializer.materialize(composer, container)
                    engine.startNode()
                    if (engine.inserting) {
                        engine.createNode(nodeFactory)
                    } else {
                        engine.useExistingNode()
                    }
                    ComposeUtils.applyValue(composer, timerBoxPolicy, measurePolicySetter)
                    ComposeUtils.applyValue(composer, timerLocals, localsSetter)
                    if (engine.inserting || engine.nextSlot() != timerKeyHash) {
                        ComposeHelpers.updateKeyHash(timerKeyHash, engine, timerKeyHash, keyHashSetter)
                    }
                    ComposeUtils.applyValue(composer, timerBoxModifier, modifierSetter)
                    val timerIcon = ResourceLoaders.painter(AppDrawables.ic_timer, composer, 0)
                    val timerColor = AppUtils.colorFor(composer, AppColors.color_F59B26)
                    // The icon is drawn from ic_timer, tinted with the same color_F59B26 colour as
                    // the timer text and the button surface, and its modifier is built with
                    // Dimensions.dp(24).
                    IconComponents.icon(
                        timerIcon,
                        null,
                        androidx.compose.foundation.layout.c_2.j(container, Dimensions.dp(24)),
                        timerColor,
                        composer,
                        0x1b0,
                        0
                    )
                    SpacerComponents.spacer(
                        composer,
                        androidx.compose.foundation.layout.c_2.m(container, Dimensions.dp(8))
                    )
                    // A null timer string goes straight to showText. The text style copies
                    // bodyStyle with the color_F59B26 colour, 18 sp and textWeight.
                    val timerText = offerTextValue.value as String?
                    val timerBaseStyle = AppTheme.typography.bodyStyle
                    val timerFontSize = TextUnits.pack(Dimensions.sp(18), 4294967296L)
                    val timerWeight = FontWeights.textWeight
                    TextComponents.showText(
                        timerText,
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
                        TextStyling.copyWith(
                            timerBaseStyle,
                            AppUtils.colorFor(composer, AppColors.color_F59B26),
                            timerFontSize,
                            timerWeight,
                            null,
                            0L,
                            null,
                            0,
                            0L,
                            null,
                            16777208
                        ),
                        composer,
                        0,
                        0,
                        65534
                    )
                    // Closes the timer row before the trailing spacer, so that spacer becomes a
                    // child of the column, not of the row.
                    engine.endScope(true)
                    SpacerComponents.spacer(
                        composer,
                        androidx.compose.foundation.layout.c_2.e(container, Dimensions.dp(12))
                    )
                }
                // The only endScope(false); it pairs with startGroup(-737377841) and runs whether
                // or not the if body ran.
                engine.endScope(false)
                // The limited_time_offer title is drawn in white at 28 sp with titleWeight. The
                // typography and white values read here are reused for the price and label styles
                // below.
                val title = StringLoaders.load(composer, AppStrings.limited_time_offer)
                val typography = AppTheme.typography
                val titleBaseStyle = typography.titleStyle
                val titleFontSize = TextUnits.pack(Dimensions.sp(28), 4294967296L)
                val titleWeight = FontWeights.titleWeight
                val white = ColorValues.white
                TextComponents.showText(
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
                    TextStyling.copyWith(titleBaseStyle, white, titleFontSize, titleWeight, null, 0L, null, 0, 0L, null, 16777208),
                    composer,
                    0,
                    0,
                    65534
                )
                // A gap of 14 separates the title from the pricing row.
                SpacingHelpers.gap(14, container, composer)
                // The pricing row holds the price text from enabledState, an 8 dp spacer and the
                // label from titleState, aligned by priceRowAlignment.
                val pricingPolicy = RowPolicies.rowPolicy(
                    Arrangements.rowArrangement,
                    AlignmentValues.priceRowAlignment,
                    composer,
                    0x30
                )
                val pricingKeyHash = engine.groupKeyHash
                val pricingLocals = engine.currentLocals()
                val pricingModifier = ModifierMaterializer.materialize(composer, container)
                engine.startNode()
                if (engine.inserting) {
                    engine.createNode(nodeFactory)
                } else {
                    engine.useExistingNode()
                }
                ComposeUtils.applyValue(composer, pricingPolicy, measurePolicySetter)
                ComposeUtils.applyValue(composer, pricingLocals, localsSetter)
                if (engine.inserting || engine.nextSlot() != pricingKeyHash) {
                    ComposeHelpers.updateKeyHash(pricingKeyHash, engine, pricingKeyHash, keyHashSetter)
                }
                ComposeUtils.applyValue(composer, pricingModifier, modifierSetter)
                // The price uses the same base style, white colour, 28 sp and weight as the title,
                // so the two match in size.
                TextComponents.showText(
                    enabledState.value as String?,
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
                    TextStyling.copyWith(
                        typography.titleStyle,
                        white,
                        TextUnits.pack(Dimensions.sp(28), 4294967296L),
                        titleWeight,
                        null,
                        0L,
                        null,
                        0,
                        0L,
                        null,
                        16777208
                    ),
                    composer,
                    0,
                    0,
                    65534
                )
                SpacerComponents.spacer(
                    composer,
                    androidx.compose.foundation.layout.c_2.m(container, Dimensions.dp(8))
                )
                val monthlyLabel = priceLabelState.value as String?
                val labelBaseStyle = typography.labelStyle
                val labelFontSize = TextUnits.pack(Dimensions.sp(14), 4294967296L)
                val labelWeight = FontWeights.textWeight
                // The label style copies labelStyle with white at 0.7 alpha, 14 sp and textWeight.
                val labelStyle = TextStyling.copyWith(
                    labelBaseStyle,
                    ColorValues.withAlpha(0.7f, white),
                    labelFontSize,
                    labelWeight,
                    null,
                    0L,
                    null,
                    0,
                    0L,
                    null,
                    16777208
                )
                val labelModifier = androidx.compose.foundation.layout.a_2.o(container, 0f, 0f, 0f, Dimensions.dp(4), 7)
                // Unlike the other texts in this card, the label gets its own modifier and
                // TextDecorations.labelDecoration.
                TextComponents.showText(
                    monthlyLabel,
                    labelModifier,
                    0L,
                    0L,
                    null,
                    0L,
                    TextDecorations.labelDecoration,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    labelStyle,
                    composer,
                    100663344,
                    0,
                    65276
                )
                // Closes the pricing row. The 20 dp spacer and the surface that follow are
                // children of the column.
                engine.endScope(true)
                SpacerComponents.spacer(
                    composer,
                    androidx.compose.foundation.layout.c_2.e(container, Dimensions.dp(20))
                )
                val compareModifier = androidx.compose.foundation.layout.c_2.e(
                    androidx.compose.foundation.layout.c_2.m(container, Dimensions.dp(220)),
                    Dimensions.dp(48)
                )
                val compareColor = AppUtils.colorFor(composer, AppColors.color_F59B26)
                // The surface uses a rounded shape of Dimensions.dp(24) and the color_F59B26
                // colour, with ScreenLambdas.offerButtonContent as its content. Its modifier is
                // built from the values 220 and 48.
                SurfaceComponents.surface(
                    compareModifier,
                    CornerShapes.rounded(Dimensions.dp(24)),
                    compareColor,
                    null,
                    Dimensions.dp(0),
                    ScreenLambdas.offerButtonContent,
                    composer,
                    1769478,
                    24
                )
                // Closes the column opened after the background image.
                engine.endScope(true)
                // Closes the outer box, the last open node, so the engine's node nesting returns
                // to where invoke found it.
                engine.endScope(true)
                UnitResult.INSTANCE
            }
            else -> UnitResult.INSTANCE
        }
    }
}
