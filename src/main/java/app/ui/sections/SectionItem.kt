package app.ui.sections

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.actions.UiActionHandler
import app.blocker.ui2.ComposeUtils
import app.ui.premium.ToggleSignUpAction
import dimens.Dimens
import kotlinx.coroutines.CoroutineScope
import org.syretec.dorsanix.R
import org.syretec.dorsanix.features.signInPage.SignInPageViewModel
import theme.AppTypography

/**
 * A section of the sign-in list built from three values; [kind] selects which (the same bodies
 * compiled code keeps as kinds 2 and 3 of app.dialogs.ComposeContentLambda).
 *
 * Kind 2, (log-in mode, password, confirm password): the mode link, "Don't have an account? Sign
 * up" while logging in and "Already have an account? Log in" while signing up; the link switches
 * the mode ([ToggleSignUpAction] kind 4).
 *
 * Kind 3, (view model, scope, context): the Google button; a tap starts the Google sign-in
 * ([UiActionHandler] kind 7).
 */
class SectionItem(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int,
) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        when (kind) {
            2 -> {
                val isLoginMode = first as MutableState<Boolean>
                val password = second as MutableState<*>
                val confirmPassword = third as MutableState<*>
                Row(
                    Modifier.fillMaxWidth().padding(vertical = Dimens.dp(16)),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        stringResource(if (isLoginMode.value) R.string.dont_have_account else R.string.already_have_an_account),
                        style = AppTypography.bodyMedium.copy(
                            color = colorResource(R.color.black),
                            fontSize = Dimens.ssp(14).sp,
                            fontWeight = FontWeight.Normal,
                        ),
                    )
                    Spacer(Modifier.width(Dimens.dp(8)))
                    // Built once and kept: it holds the states, not their values.
                    val toggle = remember { ToggleSignUpAction(password, confirmPassword, isLoginMode, 4) }
                    Text(
                        stringResource(if (isLoginMode.value) R.string.sign_up else R.string.login),
                        modifier = Modifier.clickable(onClick = toggle),
                        style = AppTypography.bodyMedium.copy(
                            color = colorResource(R.color.color_803FF1),
                            fontSize = Dimens.ssp(14).sp,
                            fontWeight = FontWeight.SemiBold,
                        ),
                    )
                }
            }
            3 -> {
                val viewModel = first as SignInPageViewModel
                val scope = second as CoroutineScope
                val context = third as Context
                val signIn = remember(viewModel, scope, context) { UiActionHandler(viewModel, scope, context, 7) }
                ComposeUtils.GoogleSignInButton { signIn() }
            }
            else -> throw IllegalArgumentException("SectionItem kind $kind is not a sign-in section")
        }
    }
}
