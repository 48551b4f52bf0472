package app.buddy.chips

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import app.buddy.ui.StringProvider
import dimens.Dimens
import org.syretec.dorsanix.R
import theme.AppTypography

// Written from its callers (app.buddy.ui.ListItemContent kind 0, app.actions.ViewModelLambda 7): it exists nowhere in the tree.
/** One duration choice as a rounded chip with [label]'s text; a tap calls [onClick]. */
@Composable
fun DurationChip(label: StringProvider, onClick: () -> Unit) {
    Text(
        text = label.getString(LocalContext.current),
        modifier = Modifier
            .padding(horizontal = Dimens.dp(4))
            .background(colorResource(R.color.white), RoundedCornerShape(Dimens.dp(100)))
            .clickable(onClick = onClick)
            .padding(horizontal = Dimens.dp(14), vertical = Dimens.dp(8)),
        color = colorResource(R.color.color_14213D),
        style = AppTypography.body1,
    )
}
