/*
 * Shows a centered white card from which the user picks one entry out of a caller-supplied list of
 * options. A header row holds a title and a close icon, a description and a divider follow, and
 * then a three-column grid shows one tappable text cell per option. The composable keeps no state
 * of its own: tapping a cell hands that option to onSelect, and tapping the close icon calls
 * onDismiss. The caller decides what each callback does, including whether the card closes
 * afterward.
 */
package app.buddy.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import dimens.Dimens
import org.syretec.dorsanix.R
import theme.AppTypography

/**
 * Each option is shown through its toString() and passed back unchanged to onSelect. An empty list
 * still draws the header, description and divider, with an empty grid below them.
 */
@Composable
fun TimeDelayContent(
    options: List<Any>,
    onSelect: (Any) -> Unit,
    onDismiss: () -> Unit
) {
    // The Box fills all the space the host gives it and centers the card inside that space, both
    // vertically and horizontally.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // The card spans the full width minus 20 scaled units of padding on each side, and has no
        // vertical padding.
        Card(
            modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.scaledDp(20), vertical = Dimens.scaledDp(0)),
            shape = RoundedCornerShape(Dimens.scaledDp(16)),
            backgroundColor = Color.White,
            elevation = Dimens.scaledDp(4)
        ) {
            Column(modifier = Modifier.padding(Dimens.scaledDp(20))) {
                Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth()) {
                    Text(
                        text = stringResource(R.string.select_time_delay_duration),
                        modifier = Modifier.weight(1.0f),
                        color = colorResource(R.color.color_803FF1),
                        style = AppTypography.h5.copy(
                            fontSize = Dimens.scaledSp(20).sp,
                            fontWeight = FontWeight.SemiBold,
                            textAlign = TextAlign.Start
                        )
                    )
                    Spacer(modifier = Modifier.width(Dimens.scaledDp(8)))
                    // The close icon only reports dismissal; it never calls onSelect.
                    Image(
                        painter = painterResource(R.drawable.ic_close_purple_bg),
                        contentDescription = null,
                        modifier = Modifier.size(Dimens.scaledDp(24)).clickable { onDismiss() }
                    )
                }

                Spacer(modifier = Modifier.height(Dimens.scaledDp(8)))

                Text(
                    text = stringResource(R.string.time_delay_duration_desc),
                    modifier = Modifier.fillMaxWidth(),
                    style = AppTypography.h5.copy(
                        color = colorResource(R.color.color_53658C),
                        fontSize = Dimens.scaledSp(14).sp,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Start
                    )
                )

                Spacer(modifier = Modifier.height(Dimens.scaledDp(16)))

                // Divider line
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(Dimens.scaledDp(1))
                        .background(colorResource(R.color.color_E9E9E9), RectangleShape)
                )

                Spacer(modifier = Modifier.height(Dimens.scaledDp(20)))

                // Fixed(3) sets three equal-width columns, with 12 scaled units between cells in
                // both directions. For example, seven options give rows of 3, 3 and 1.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(3),
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(Dimens.scaledDp(12)),
                    horizontalArrangement = Arrangement.spacedBy(Dimens.scaledDp(12))
                ) {
                    // Each cell's click handler captures its own option object, so a tap reports
                    // exactly the item drawn in that cell.
                    items(options) { option ->
                        Text(
                            text = option.toString(),
                            modifier = Modifier.clickable { onSelect(option) }
                        )
                    }
                }

                // Together with the column's own 20-unit padding, this spacer leaves extra room
                // below the last row of the grid.
                Spacer(modifier = Modifier.height(Dimens.scaledDp(16)))
            }
        }
    }
}
