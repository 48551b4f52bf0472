/*
 * Shows a sign-in failure as a Material AlertDialog with a semi-bold black title, a body2 message
 * and a single OK button. There is no separate dismiss button, because onDismissRequest and the
 * confirm button both call onDismiss.
 */
package sheets

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import org.syretec.dorsanix.R
import theme.AppTypography

/** Tells that signing in failed; OK, a tap outside or back closes it through [onDismiss]. */
@Composable
fun SignInErrorDialog(onDismiss: () -> Unit) {
    // The dialog stays on screen for as long as the caller keeps composing it, so onDismiss must
    // stop composing it to close the dialog.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = {
            Text(
                stringResource(R.string.authentication_failed),
                color = colorResource(R.color.black),
                style = AppTypography.body1.copy(fontWeight = FontWeight.SemiBold),
            )
        },
        text = { Text(stringResource(R.string.something_went_wrong_try_again), style = AppTypography.body2) },
        confirmButton = {
            TextButton(onClick = onDismiss) {
                // The OK label uses the accent colour.
                Text(stringResource(R.string.ok), color = colorResource(R.color.color_803FF1))
            }
        },
    )
}
