/*
 * Renders one of two list items chosen by index, each behind the same skip test on the p3 flags
 * and the composer, which is cast to ActiveComposer. Index 0 provides FieldDefaults.VALUE as the
 * textField composition local around SettingsScreenContent, which is built from all five states.
 * When mismatchState holds true, it then adds the text_not_match message in the error color. Any
 * other index draws the continue_tag button, whose click action is a StateAction kept in the
 * composer's remember slot.
 */
package app.buddy.ui

import app.accountui.SettingsScreenContent
import buttons.Buttons
import dimens.Dimens
import fields.FieldDefaults
import app.coroutines.FontWeight
import graphics.Colors
import locals.CompositionLocals
import material.Texts
import strings.StringResources
import resources.StringIds
import runtime.ActiveComposer
import runtime.Composer
import runtime.LocalProviders
import runtime.MutableState
import runtime.SlotDefaults
import text.TextStyle
import theme.AppTypography
import ui.ModifierCompanion
import units.TextUnits

class TagItemRenderer(val mismatchState: MutableState<Any>, val tagState: MutableState<Any>, val inputState: MutableState<Any>, val selectedState: MutableState<Any>, val textState: MutableState<Any>, val index: Int) : Function3<Any, Composer, Int, Unit> {
    override fun invoke(p1: Any, p2: Composer, p3: Int) {
        when (index) {
            0 -> {
                if ((p3 and 0x11) == 16 && (p2 as ActiveComposer).isSkipping()) {
                    (p2 as ActiveComposer).skipToGroupEnd()
                } else {
                    val providedValue = CompositionLocals.textField.provides(FieldDefaults.VALUE)
                    val mismatch = this.mismatchState
                    val text = this.textState
                    val tag = tagState
                    val input = this.inputState
                    val selected = this.selectedState
                    // SettingsScreenContent gets the states in the order tag, input, selected,
                    // mismatch, text, which differs from this class's own constructor order.
                    LocalProviders.provide(providedValue, M0.h_2.b(-1773401477, SettingsScreenContent(tag, input, selected, mismatch, text), p2), p2, 56)
                    // The value must be a Boolean; null or any other type makes this cast throw
                    // during composition.
                    if (this.mismatchState.value as Boolean) {
                        val message = StringResources.getString(p2, StringIds.text_not_match)
                        val baseStyle = AppTypography.secondary.e
                        // 4294967296L is the sp unit marker of a packed text unit
                        val fontSize = TextUnits.pack(Dimens.sp(12), 4294967296L)
                        val weight = FontWeight.Q
                        val style = TextStyle.a(baseStyle, Colors.error, fontSize, weight, null, 0L, null, 0, 0L, null, 16777208)
                        // These four values go to a_2.n in this order, so the message uses the
                        // same 19 and 21 side values as the button below, plus 8 in the second
                        // slot.
                        val start = Dimens.dp(19)
                        val top = Dimens.dp(8)
                        val end = Dimens.dp(21)
                        val bottom = Dimens.dp(0)
                        Texts.text(message, androidx.compose.foundation.layout.a_2.n(ModifierCompanion.INSTANCE, start, top, end, bottom), 0L, 0L, null,
                                0L, null, null, 0L, 0, false, 0, 0, null, style, p2, 48, 0, 65532)
                    }
                }
            }
            else -> {
                if ((p3 and 0x11) == 16 && (p2 as ActiveComposer).isSkipping()) {
                    (p2 as ActiveComposer).skipToGroupEnd()
                } else {
                    val label = StringResources.getString(p2, StringIds.continue_tag)
                    val modifier = androidx.compose.foundation.layout.a_2.n(androidx.compose.foundation.layout.c_2.c(ModifierCompanion.INSTANCE,
                            1.0F), Dimens.dp(19), Dimens.dp(0), Dimens.dp(21), Dimens.dp(0))
                    val height = Dimens.dp(100)
                    val composer = p2 as ActiveComposer
                    // startGroup and endGroup(false) must stay paired around the remember read and
                    // write, so the slot lines up on every recomposition.
                    composer.startGroup(-1202628687)
                    // Only mismatchState is a key: replacing any of the other four state objects
                    // keeps the earlier StateAction, which still holds the old objects.
                    val changed = composer.changed(this.mismatchState)
                    var remembered = composer.rememberedValue()
                    // Rebuilds the click action only when the mismatch state changes
                    if (changed || remembered === SlotDefaults.EMPTY) {
                        val tag = tagState
                        val input = this.inputState
                        val mismatch = this.mismatchState
                        val selected = this.selectedState
                        val text = this.textState
                        val action = StateAction(tag, input, mismatch, selected, text, 1)
                        composer.updateRememberedValue(action)
                        remembered = action
                    }
                    // The slot holds the StateAction from this or an earlier composition, and the
                    // cast lets it be passed as the click handler.
                    val onClick = remembered as Function0<*>
                    composer.endGroup(false)
                    // Dimens.dp(100) goes in as the second argument, and 24624 and 44 follow the
                    // composer as trailing flags.
                    Buttons.button(label, height, 0L, 0L, modifier, null, onClick, composer, 24624, 44)
                }
            }
        }
    }
}
