/*
 * Fills a lazy list with the rows of the sign-in and sign-up page in a fixed order, sharing one
 * set of field states among the inputs, the submit button and the mode-dependent rows. Which rows
 * appear depends on signInState at the time the list content is built, so flipping the mode
 * changes the list itself.
 */
package signin

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import android.content.Context
import kotlinx.coroutines.CoroutineScope
import app.ui.items.StateItem
import app.ui.items.StatePairItem
import app.ui.screens.ItemLambdas
import app.ui.sections.SectionItem
import org.syretec.dorsanix.features.signInPage.SignInPageViewModel

internal class SignInPageContent(
    private val signInState: MutableState<Boolean>,
    private val emailState : MutableState<TextFieldValue>,
    private val passwordState : MutableState<TextFieldValue>,
    private val passwordVisibility : MutableState<Boolean>,
    private val confirmPasswordState : MutableState<TextFieldValue>,
    private val confirmPasswordVisibility: MutableState<Boolean>,
    private val context: Context,
    private val viewModel: SignInPageViewModel,
    private val coroutineScope: CoroutineScope,

) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        with(scope) {
            // Indices 1 to 3 of ItemRenderer give the top spacer, the logo and the lower spacer.
            item { ItemRenderer(1)() }
            item { ItemRenderer(2)() }
            item { ItemRenderer(3)() }
            item { StateItem(signInState, 12)() }
            item { StateItem(emailState, 13)() }
            item { StatePairItem(passwordState, passwordVisibility, 2)() }
            // This check and the next are exclusive: sign-in mode adds the forgot-password row,
            // and sign-up mode adds the confirm field instead, so the list has the same length in
            // both modes.
            if (signInState.value) {
                item { ForgotPasswordItem() }
            }

            // The confirm password field is only shown when signing up
            if (signInState.value == false) {
                item { StatePairItem(confirmPasswordState, confirmPasswordVisibility, 3)() }
            }

            item {
                SignInButtonContent(
                    context = context,
                    viewModel = viewModel,
                    coroutineScope = coroutineScope,
                    emailField = emailState,
                    passwordField = passwordState,
                    confirmPasswordField = confirmPasswordState,
                    isSignInMode = signInState
                )()
            }

            item { SectionItem(signInState, passwordState, confirmPasswordState, 2)() }
            // Next come the OR separator, a 28-high spacer, and index 6, which lands in the else
            // branch of ItemRenderer as the bottom spacer.
            item { ItemRenderer(4)() }
            item { SectionItem(viewModel, coroutineScope, context, 3)() }
            item { ItemRenderer(5)() }
            item { ItemLambdas(context, 2)() }
            item { ItemRenderer(6)() }
        }
    }
}
