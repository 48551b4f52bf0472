/*
 * Click handler for the email submit button: it validates the form fields, logs an analytics
 * event, turns on loading and starts the sign-in or sign-up request on an IO coroutine.
 */
package signin

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.syretec.dorsanix.features.signInPage.SignInPageViewModel
import app.res.StringResources
import app.util.DataClassHelper
import app.util2.SharedUtils

internal class SignInButtonAction(
    private val emailField: MutableState<TextFieldValue>,
    private val passwordField: MutableState<TextFieldValue>,
    private val context: Context,
    private val confirmPasswordField: MutableState<TextFieldValue>,
    private val viewModel: SignInPageViewModel,
    private val scope: CoroutineScope,
    private val isSignInMode: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        val email = emailField.value
        // The empty email or password check runs before the mismatch check, so a blank form in
        // sign-up mode shows the fill-all-fields message.
        if (email.text.isEmpty() || passwordField.value.text.isEmpty()) {
            val info: String = context.getResources()
                .getString(StringResources.please_fill_all_fields)
            DataClassHelper.showMessage(info)
        } else if (!isSignInMode.value && passwordField.value.text != confirmPasswordField.value.text) {
            val info: String = context.getResources()
                .getString(StringResources.passwords_do_not_match)
            DataClassHelper.showMessage(info)
        } else {
            // logEvent button click
            SharedUtils.logAnalyticsEvent(
                if (isSignInMode.value) "signin" else "signup",
                "SignInPagePageHome",
                if (isSignInMode.value) "EmailLoginButton" else "EmailSignupButton"
            )
            // Loading is set on the calling thread before the coroutine starts, so the UI can
            // react at once.
            viewModel.setLoading(true)
            scope.launch(Dispatchers.IO) {
                // The field values are read when the coroutine runs, not at click time.
                viewModel.signIn(
                    emailField.value.text,
                    passwordField.value.text,
                    context,
                    isSignInMode.value
                )
            }
        }
    }
}
