/*
 * Builds the content lambda for the refer button. referredState is read inside the lambda, so a
 * change to it recomposes the row between the spinner and the label. dark only switches the label
 * color.
 */
package button
import X0.*
import D1.*
import x0.*
import org.syretec.dorsanix.R

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import strings.StringResources

import app.util.AppTypography

import app.util.Dimens

import app.util2.SharedUtils

// Shows a progress indicator while the state is set, otherwise the button label.
fun ReferTextButton(referredState: MutableState<Boolean>, dark: Boolean): @Composable RowScope.() -> Unit = {
    if (referredState.value) {
        // Size and stroke go through Dimens.scaledDp, so the spinner scales with the same factor
        // as the label's scaled text.
        CircularProgressIndicator(
            modifier = Modifier.size(Dimens.scaledDp(24)),
            color = Color.e,
            strokeWidth = Dimens.scaledDp(2)
        )
    } else {
        // With dark true the label uses color_14213D, otherwise white. ShareLinkSection passes its
        // enabled flag here, which pairs the dark label with the faint 0.06-alpha fill and the
        // white label with the full fill.
        Text(
            text = StringResources.getString(R.string.refer_to_get_access),
            style = AppTypography.typography.e.copy(
                color = SharedUtils.getThemeColor(if (dark) R.color.color_14213D else R.color.white),
                fontSize = Dimens.scaledSp(16).sp,
                fontWeight = FontWeight.L,
                textAlign = TextAlign.Center
            )
        )
    }
}
