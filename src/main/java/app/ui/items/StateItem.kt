package app.ui.items

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.sp
import dimens.Dimens
import org.syretec.dorsanix.R
import theme.AppTypography

/**
 * One item of the sign-in list that shows [state]; [kind] selects which. Kind 12 is the title,
 * "Log in" while [state] (the log-in mode) is true and "Sign up" otherwise; kind 13 is the e-mail
 * field writing [state]. These are the list items that compiled code keeps as kinds 12 and 13 of
 * app.actions.SettingsContentLambda.
 */
class StateItem(private val state: MutableState<*>, private val kind: Int) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        when (kind) {
            12 -> Text(
                stringResource(if (state.value as Boolean) R.string.login else R.string.sign_up),
                style = AppTypography.body.copy(
                    color = colorResource(R.color.black),
                    fontSize = Dimens.spValue(24).sp,
                    fontWeight = FontWeight.Bold,
                ),
            )
            13 -> PillTextField(
                "Your Email Id",
                state as MutableState<TextFieldValue>,
                KeyboardType.Email,
                ImeAction.Next,
            )
            else -> throw IllegalArgumentException("StateItem kind $kind is not a sign-in item")
        }
    }
}
