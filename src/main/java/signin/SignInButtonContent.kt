/*
 * Builds the pill-shaped submit button of the sign-in page and wires its click to a
 * SignInButtonAction. The action is created once per context, view model and scope and kept across
 * recompositions. The label switches between login and sign-up text by reading isSignInMode each
 * time the button recomposes.
 */
package signin

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import org.syretec.dorsanix.features.signInPage.SignInPageViewModel
import app.dimens.toDimen
import app.res.ColorResources
import app.res.StringResources
import app.theme.AppTypography

internal class SignInButtonContent
/**
 * Renders the main submit button.
 */(
    private val context: Context,
    private val viewModel: SignInPageViewModel,
    private val coroutineScope: CoroutineScope,
    private val emailField: MutableState<TextFieldValue>,
    private val passwordField: MutableState<TextFieldValue>,
    private val confirmPasswordField: MutableState<TextFieldValue>,
    private val isSignInMode: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        // The field states are not remember keys. The cached action still sees edits because it
        // reads .value on each click, but new state objects passed later would not reach it.
        val action = remember(context, viewModel, coroutineScope) {
            SignInButtonAction(
                emailField = emailField,
                passwordField = passwordField,
                context = context,
                confirmPasswordField = confirmPasswordField,
                viewModel = viewModel,
                scope = coroutineScope,
                isSignInMode = isSignInMode
            )
        }
        // Modifier order matters: the first padding is an outer margin, then border and background
        // draw the 50-percent-corner pill inside it. Clickable covers that pill, and the last
        // padding of 17 sits inside the clickable area around the text.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.toDimen(), vertical = 16.toDimen())
                .border(1.toDimen(), colorResource(ColorResources.color_E3E3E3), RoundedCornerShape(50))
                .background(colorResource(ColorResources.color_803FF1), RoundedCornerShape(50))
                .clickable(onClick = action)
                .padding(17.toDimen()),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(if (isSignInMode.value) StringResources.login else StringResources.sign_up),
                color = Color.White,
                style = AppTypography.body.copy(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
            )
        }
    }
}
