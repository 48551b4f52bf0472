/*
 * Draws one full-width button in the accent colour, labelled with the add_tag string; the caller
 * supplies only what a tap does.
 */
package app.ui.buttons

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import dimens.Dimens
import org.syretec.dorsanix.R
import theme.AppTypography

/** The full-width purple "Add" button of the add dialogs. */
@Composable
fun AddButton(onClick: () -> Unit) {
    // The padding follows fillMaxWidth, so the button spans the width less Dimens.dp(28) on each
    // side, with corners rounded by Dimens.dp(12).
    Button(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.dp(28)),
        shape = RoundedCornerShape(Dimens.dp(12)),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = colorResource(R.color.color_803FF1),
            contentColor = colorResource(R.color.white),
        ),
    ) {
        // The label keeps the theme's button style and overrides only its size and weight.
        Text(
            text = stringResource(R.string.add_tag),
            style = AppTypography.button.copy(fontSize = 16.sp, fontWeight = FontWeight.SemiBold),
        )
    }
}
