package app.ui.items

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import dimens.Dimens
import org.syretec.dorsanix.R
import theme.AppTypography

/**
 * A password field of the sign-in list: [value] holds the text, [visible] whether it is shown
 * in clear; a Show/Hide link at the end flips [visible]. Kind 2 is the password, kind 3 the
 * confirmation asked for when signing up.
 */
class StatePairItem(
    private val value: MutableState<TextFieldValue>,
    private val visible: MutableState<Boolean>,
    private val kind: Int,
) {
    @Composable
    operator fun invoke() {
        val hint = when (kind) {
            2 -> stringResource(R.string.password)
            3 -> stringResource(R.string.confirm_password)
            else -> throw IllegalArgumentException("StatePairItem kind $kind is not a sign-in item")
        }
        PillTextField(
            hint,
            value,
            KeyboardType.Password,
            if (kind == 2) ImeAction.Next else ImeAction.Done,
            if (visible.value) VisualTransformation.None else PasswordVisualTransformation(),
        ) {
            Text(
                stringResource(if (visible.value) R.string.hide_password else R.string.show_password),
                modifier = Modifier
                    .clickable { visible.value = !visible.value }
                    .padding(horizontal = Dimens.dp(12)),
                color = colorResource(R.color.color_803FF1),
                style = AppTypography.body2,
            )
        }
    }
}
