package app.ui.premium

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

/**
 * Click handlers that flip a state; [kind] selects which. Kind 4 is the sign-in page's mode link:
 * it switches between logging in and signing up ([isLoginMode]) and empties the password and
 * confirm-password fields, so a password typed for one mode is not sent in the other. The e-mail
 * stays. Other kinds belong to other screens and are not written yet.
 */
class ToggleSignUpAction(
    private val password: MutableState<*>,
    private val confirmPassword: MutableState<*>,
    private val isLoginMode: MutableState<Boolean>,
    private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            4 -> {
                isLoginMode.value = !isLoginMode.value
                (password as MutableState<TextFieldValue>).value = TextFieldValue("")
                (confirmPassword as MutableState<TextFieldValue>).value = TextFieldValue("")
            }
            else -> throw IllegalArgumentException("ToggleSignUpAction kind $kind is not written yet")
        }
    }
}
