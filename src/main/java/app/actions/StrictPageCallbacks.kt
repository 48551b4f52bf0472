/*
 * Acts as a single callback type for two strict-page inputs, with kind choosing how the incoming
 * value is read. Kind 0 treats the value as a text-field edit, and any other kind treats it as a
 * switch toggle. All results are written into the three MutableState objects supplied by the
 * caller, which are shared with the UI that invokes this callback.
 */
package app.actions

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import app.ui.screens.MultiStateResetAction
import app.pending.PendingActionType
import app.strings.StringHelper.getString
import app.util.MessageHelper.showMessage
import org.syretec.dorsanix.R
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs
import org.syretec.dorsanix.features.strictPage.data.LongSentenceShowStatus

/**
 * Whatever the kind, enabledState is only ever set to true in this class.
 */
class StrictPageCallbacks(
    private val textFieldState: MutableState<Any?>,
    private val enabledState: MutableState<Boolean>,
    private val inputTextState: MutableState<Any?>,
    private val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // The cast throws if kind 0 receives anything other than a TextFieldValue, and the
                // same applies to the Boolean cast below.
                val newState = value as TextFieldValue
                // Input longer than 30 characters is ignored silently. For example, a 31-character
                // edit leaves all three states unchanged.
                if (newState.text.length <= 30) {
                    textFieldState.value = newState
                    enabledState.value = true
                    inputTextState.value = ""
                }
            }

            else -> {
                val isChecked = value as Boolean
                // Switching off does not change enabledState directly. It stores a status in
                // textFieldState, and that status carries a MultiStateResetAction, with kind 8, as
                // its isSuccess callback.
                if (!isChecked) {
                    textFieldState.value = LongSentenceShowStatus(
                        isShow = true,
                        selectedFor = listOf("is_time_delay_enabled"),
                        itemType = PendingActionType.SWITCH,
                        isSuccess = MultiStateResetAction(
                            textFieldState,
                            inputTextState,
                            8
                        )::invoke
                    )
                } else {
                    val prefs = AppSharedPrefs
                    // Switching on is refused while either preference is set. LONG_SENTENCE is
                    // checked first, so when both are set, only the long-sentence message is
                    // shown.
                    if (prefs.LONG_SENTENCE || prefs.IS_QR_BUDDY_ENABLED) {
                        val stringResId: Int
                        if (prefs.LONG_SENTENCE) {
                            stringResId = R.string.switch_off_long_sentence_to_activate_this
                            showMessage(getString(stringResId))
                        } else if (prefs.IS_QR_BUDDY_ENABLED) {
                            stringResId = R.string.switch_off_qr_buddy_to_activate_this
                            showMessage(getString(stringResId))
                        }
                    } else {
                        enabledState.value = true
                    }
                }
            }
        }
    }
}
