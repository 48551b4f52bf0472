/*
 * Composes one of two cards, chosen by the variant the constructor sets: variant 0 throws
 * IllegalArgumentException and variant 1 builds a forgot-password card. That card is one node
 * holding a title, a description, an outlined email field, a submit button and a second button,
 * with spacers between them. The email field shows enabledState's value and writes each edit back
 * to it. titleState is read as a Boolean to enable or disable submit and is also handed to
 * ResetPasswordButtonLabel and ActionThunk. Both callbacks are kept in the composer's remembered
 * slots inside replace groups, and the node is closed by endNode at the end.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui.screens

import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.a_2
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import app.actions.ResetPasswordButtonLabel
import app.actions.ActionThunk
import app.res.Color as AppColors
import app.res.StringResources as AppStrings
import app.util2.SharedUtils
import E0.bridge
import E0.bridgeValue
import forms.FormLambdas
import kotlinx.coroutines.CoroutineScope
import strings.ResourceReader
import theme.AppTheme
import y1.a

public class PasswordResetContent : Function2<Any?, Any?, Any?> {
    val variant: Int
    /**
     * Typed Any because the two constructors store different things here: a MutableState for
     * variant 0 and a CoroutineScope for variant 1.
     */
    val offerState: Any
    /**
     * Holds a MutableState for variant 0 and the dismiss action, a Function0, for variant 1.
     */
    val offerTextState: Any
    val enabledState: MutableState<Any?>
    val titleState: MutableState<Any?>

    /**
     * Sets variant 0, for which invoke throws IllegalArgumentException, so an instance built here
     * cannot be composed.
     */
    constructor(
        offerState: MutableState<Any?>,
        offerTextState: MutableState<Any?>,
        enabledState: MutableState<Any?>,
        titleState: MutableState<Any?>
    ) {
        variant = 0
        this.offerState = offerState
        this.offerTextState = offerTextState
        this.enabledState = enabledState
        this.titleState = titleState
    }

    /**
     * Forgot-password card. enabledState holds the email FieldValue and titleState a Boolean read
     * as "request running". offerState is the coroutine scope the request runs in and offerTextState
     * the dismiss action.
     */
    constructor(
        enabledState: MutableState<Any?>,
        titleState: MutableState<Any?>,
        offerState: CoroutineScope,
        offerTextState: Function0<Any?>
    ) {
        variant = 1
        this.enabledState = enabledState
        this.offerState = offerState
        this.offerTextState = offerTextState
        this.titleState = titleState
    }

    /**
     * Returns Unit from the variant 1 path. composerValue must be a Composer, and changedFlags
     * must be a Number.
     */
    override fun invoke(composerValue: Any?, changedFlags: Any?): Any {
        return when (variant) {
            // The offer card's body waits in PasswordResetContentPendingKinds (its button content
            // ScreenLambdas.offerButtonContent exists nowhere).
            0 -> throw IllegalArgumentException("PasswordResetContent variant 0 is in PasswordResetContentPendingKinds")
            else -> {
                val composer = composerValue as Composer
                // Nothing changed: skip this group
                if (((changedFlags as Number).toInt() and 3) == 2) {
                    val skipEngine = composer as Composer
                    // The skip happens only when the low two bits of changedFlags are 2 (for
                    // example flags 2 or 6) and the composer is skipping. Then skipToGroupEnd
                    // moves past the group and nothing below runs.
                    if (skipEngine.skipping) {
                        skipEngine.skipToGroupEnd()
                        return Unit
                    }
                }
                val borderIntent = Modifier
                val containerModifier = c_2.c(borderIntent, 1.0f)
                // The same colour value serves as the card background, the email field's
                // background and the second button's colour.
                val white = X0.y_2.e
                // The value 16 is passed to the card background call and to a_2.k. It is also the
                // fourth argument of a_2.o for both the title and the description.
                val padding = 16f
                val cardBackground = androidx.compose.foundation.a_2.b(
                    containerModifier,
                    white,
                    q0.g.b(padding)
                )
                val cardModifier = a_2.k(cardBackground, padding)
                // Both casts hold only for variant 1, whose constructor put a CoroutineScope and a
                // Function0 into these fields.
                val viewModel = offerState as CoroutineScope
                val onDismiss = offerTextState as Function0<Any?>
                val cardPolicy = j0.s_2.a(
                    j0.i_2.c,
                    Q0.b_2.Z,
                    composer,
                    0x30
                )
                val engine = composer as Composer
                val cardKeyHash = engine.compoundKeyHash
                val cardLocals = engine.currentCompositionLocalMap
                val cardNodeModifier = Q0.a_2.c(composer, cardModifier)
                val nodeFactory = p1.i_2.b
                // Opens the card's only node, created from nodeFactory while inserting or else
                // reused. Its policy, locals, key hash and modifier are written before any child
                // is composed.
                engine.startReusableNode()
                if (engine.inserting) {
                    engine.createNode(nodeFactory)
                } else {
                    engine.useNode()
                }
                E0.d_2.W(composer, cardPolicy, p1.i_2.e)
                E0.d_2.W(composer, cardLocals, p1.i_2.d)
                val keyHashSetter = p1.i_2.f
                // The key hash is rewritten only when inserting or when the remembered value
                // differs from cardKeyHash.
                if (engine.inserting || engine.rememberedValue() != cardKeyHash) {
                    W8.l_2.S(cardKeyHash, engine, cardKeyHash, keyHashSetter)
                }
                E0.d_2.W(composer, cardNodeModifier, p1.i_2.c)
                // The title is forgot_password_title in body1 with SemiBold weight, size 20 and
                // the black theme colour.
                val title = ResourceReader.string(composer, AppStrings.forgot_password_title)
                val typography = AppTheme.typography
                val titleBaseStyle = typography.body1
                val titleWeight = FontWeight.SemiBold
                val titleFontSize = D8.e_2.M(20)
                val titleStyle = TextStyle.a(
                    titleBaseStyle,
                    SharedUtils.getThemeColor(composer, AppColors.black),
                    titleFontSize,
                    titleWeight,
                    null,
                    0L,
                    null,
                    0,
                    0L,
                    null,
                    16777208
                )
                x0.r2_2.b(
                    title,
                    a_2.o(borderIntent, 0f, 0f, 0f, padding, 7),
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
                    titleStyle,
                    composer,
                    48,
                    0,
                    65532
                )
                // The description is forgot_password_message in body1 with Normal weight, size 14
                // and color_B2B2B2.
                val description = ResourceReader.string(composer, AppStrings.forgot_password_message)
                val descriptionBaseStyle = typography.body1
                val descriptionWeight = FontWeight.Normal
                val descriptionFontSize = D8.e_2.M(14)
                val descriptionStyle = TextStyle.a(
                    descriptionBaseStyle,
                    SharedUtils.getThemeColor(composer, AppColors.color_B2B2B2),
                    descriptionFontSize,
                    descriptionWeight,
                    null,
                    0L,
                    null,
                    3,
                    0L,
                    null,
                    16744440
                )
                x0.r2_2.b(
                    description,
                    a_2.o(borderIntent, 0f, 0f, 0f, padding, 7),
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
                    descriptionStyle,
                    composer,
                    48,
                    0,
                    65532
                )
                // Handed straight to the field, which takes no null.
                val emailField = enabledState.value as TextFieldValue
                val emailFieldModifier = c_2.c(borderIntent, 1.0f)
                val focusedColor = SharedUtils.getThemeColor(composer, AppColors.color_803FF1)
                val unfocusedColor = SharedUtils.getThemeColor(composer, AppColors.color_E3E3E3)
                // outlinedTextFieldColors with textColor, backgroundColor and the focused/unfocused
                // border colours given; the others keep the library defaults.
                val fieldColors = bridgeValue(composer) {
                    // The theme colours are turned into Color by reading their Long values as
                    // ULong.
                    TextFieldDefaults.outlinedTextFieldColors(
                        textColor = Color(SharedUtils.getThemeColor(composer, AppColors.black).toULong()),
                        backgroundColor = Color(white.toULong()),
                        focusedBorderColor = Color(focusedColor.toULong()),
                        unfocusedBorderColor = Color(unfocusedColor.toULong()),
                    )
                }
                engine.startReplaceGroup(271863934)
                var valueChangeSlot = engine.rememberedValue()
                val empty = Composer.Empty
                // The lambda is stored only while the slot still holds Composer.Empty, so every
                // later composition reuses the first lambda stored.
                if (valueChangeSlot === empty) {
                    // Stores each edit in enabledState.
                    valueChangeSlot = { value: Any? -> enabledState.value = value }
                    engine.updateRememberedValue(valueChangeSlot)
                }
                val onValueChange = valueChangeSlot as Function1<Any?, Any?>
                engine.endReplaceGroup()
                // OutlinedTextField(value, onValueChange, modifier, label, colors); the rest keep
                // their defaults.
                bridge(composer) {
                    // The field shows whatever enabledState holds. Typing calls onValueChange,
                    // which writes the new value into enabledState, so the next composition shows
                    // the edit.
                    OutlinedTextField(
                        value = emailField,
                        onValueChange = { onValueChange(it) },
                        modifier = emailFieldModifier,
                        label = FormLambdas.fieldLabel,
                        colors = fieldColors,
                    )
                }
                // A spacer built with 24 sits between the email field and the submit button.
                j0.c_2.a(
                    composer,
                    c_2.e(borderIntent, 24f)
                )
                engine.startReplaceGroup(271885681)
                // Uses or rather than ||, so both calls run on every composition and each records
                // its own value. changedInstance compares the scope by identity.
                val changed = engine.changedInstance(viewModel) or engine.changed(onDismiss)
                var submitSlot = engine.rememberedValue()
                // Rebuilt on first composition, or when the scope instance or the dismiss
                // action changes; otherwise the stored callback is reused.
                if (changed || submitSlot === empty) {
                    // ActionThunk receives both states, the scope and the dismiss action, with 6
                    // as its last argument. The stored Function0 becomes the submit button's click
                    // action.
                    submitSlot = ActionThunk(enabledState, titleState, viewModel, onDismiss, 6)
                    engine.updateRememberedValue(submitSlot)
                }
                val onSubmit = submitSlot as Function0<Any?>
                engine.endReplaceGroup()
                val primaryModifier = c_2.c(borderIntent, 1.0f)
                // The submit button stays disabled while the request is running
                val primaryEnabled = !(titleState.value as Boolean)
                // Submit button: onSubmit as its action, primaryEnabled, colours built from
                // color_803FF1 and color_E3E3E3, and content from ResetPasswordButtonLabel over
                // titleState, passed to M0.h_2.b with the key 451909133.
                x0.d0_2.c(
                    onSubmit,
                    primaryModifier,
                    primaryEnabled,
                    null,
                    null,
                    null,
                    null,
                    x0.C_2.a(
                        SharedUtils.getThemeColor(composer, AppColors.color_803FF1),
                        0L,
                        SharedUtils.getThemeColor(composer, AppColors.color_E3E3E3),
                        composer,
                        0,
                        10
                    ),
                    null,
                    M0.h_2.b(451909133, ResetPasswordButtonLabel(titleState), composer),
                    composer,
                    805306416,
                    376
                )
                // A spacer built with 8 sits between the two buttons.
                j0.c_2.a(
                    composer,
                    c_2.e(borderIntent, 8f)
                )
                // Uses onDismiss directly; the same action is also handed to ActionThunk 6.
                x0.d0_2.c(
                    onDismiss,
                    c_2.c(borderIntent, 1.0f),
                    false,
                    null,
                    null,
                    null,
                    null,
                    x0.C_2.a(white, 0L, 0L, composer, 6, 14),
                    null,
                    FormLambdas.secondaryButtonContent,
                    composer,
                    805306416,
                    380
                )
                // Closes the single node opened by startReusableNode; every child composed above
                // is inside it.
                engine.endNode()
                Unit
            }
        }
    }
}
