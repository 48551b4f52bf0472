/*
 * Draws a row of equal-width choices from a list of labels; TabSelector and FilterSelector each
 * supply two localized labels. The caller holds the selection: the selected index is passed in,
 * and a tap only reports its index through onSelect. The highlight therefore moves only when the
 * caller passes the new index back.
 */
package app.tabs

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.util.scaledValue
import dimens.Dimens
import org.syretec.dorsanix.R
import theme.AppTypography

/** The tabs of the Blocking page: 0 = apps, 1 = websites. [onSelect] gets the tapped index. */
@Composable
fun TabSelector(selected: Int, onSelect: (Int) -> Unit) {
    Selector(listOf(stringResource(R.string.apps), stringResource(R.string.websites)), selected, onSelect)
}

/** The list filter of the Blocking page: 0 = blocklist, 1 = whitelist. [onSelect] gets the tapped index. */
@Composable
fun FilterSelector(selected: Int, onSelect: (Int) -> Unit) {
    Selector(listOf(stringResource(R.string.blocklist), stringResource(R.string.whitelist)), selected, onSelect)
}

/** A row of equally wide choices; the [selected] one is filled with the accent colour (also the Stats page's period and tabs). */
@Composable
fun Selector(labels: List<String>, selected: Int, onSelect: (Int) -> Unit) {
    // The first padding sits outside the grey background and the second inside it, so a grey rim
    // of Dimens.dp(4) surrounds the choices.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.dp(20))
            .background(colorResource(R.color.color_EDEDED), RoundedCornerShape(Dimens.dp(12)))
            .padding(Dimens.dp(4)),
        horizontalArrangement = Arrangement.spacedBy(Dimens.dp(4)),
    ) {
        // An index outside the list, such as 2 with two labels, leaves every choice unhighlighted.
        labels.forEachIndexed { index, label ->
            val isSelected = index == selected
            Box(
                modifier = Modifier
                    .weight(1f)
                    .background(
                        colorResource(if (isSelected) R.color.color_803FF1 else R.color.color_EDEDED),
                        RoundedCornerShape(Dimens.dp(10)),
                    )
                    .clickable(role = Role.Tab) { onSelect(index) }
                    .padding(vertical = Dimens.dp(10)),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = label,
                    color = colorResource(if (isSelected) R.color.white else R.color.color_14213D),
                    style = AppTypography.body1.copy(
                        fontSize = scaledValue(14).sp,
                        fontWeight = if (isSelected) FontWeight.SemiBold else FontWeight.Medium,
                    ),
                )
            }
        }
    }
}
