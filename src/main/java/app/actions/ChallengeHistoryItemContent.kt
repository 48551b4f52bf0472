/*
 * Draws one card for a past focus challenge. The top row shows the caller's date text on the left
 * and a colored duration tag on the right, followed by a fixed title row. The challenge's blocked
 * apps and websites are listed last. The card derives no text itself: dates and durations arrive
 * already formatted, and one packed color value tints the whole tag.
 */
package app.actions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.focus.FocusScreens
import app.theme.AppTypography
import org.syretec.dorsanix.R
import org.syretec.dorsanix.features.focusSession.data.FocusChallengeHistory

/**
 * history supplies only the blocked apps and websites; color is a packed color value stored as
 * Long; dateText and durationText are shown exactly as given.
 */
class ChallengeHistoryItemContent(
    private val history: FocusChallengeHistory,
    private val color: Long,
    private val dateText: String,
    private val durationText: String
) {
    @Composable
    operator fun invoke() {
        // color holds the packed Compose color value
        val tagColor = Color(color.toULong())
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // SpaceBetween pushes the date group to the start edge and the duration tag to the end
            // edge, however long either text is.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The date icon and the date text share one color resource, so changing it
                    // restyles both.
                    Icon(
                        painter = painterResource(R.drawable.access_switches),
                        contentDescription = "Date",
                        modifier = Modifier.size(14.dp),
                        tint = colorResource(R.color.color_53658C)
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    Text(
                        text = dateText,
                        style = AppTypography.caption.copy(
                            color = colorResource(R.color.color_53658C),
                            fontSize = 12.sp
                        )
                    )
                }

                // The pill uses tagColor at 10% alpha for its background, while the dot and the
                // text below use it at full opacity, so one color gives a light tint behind a
                // saturated label. For example, a fully opaque tag color yields a background at
                // one tenth of that opacity.
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(12.dp))
                        .background(tagColor.copy(alpha = 0.1f))
                        .padding(horizontal = 12.dp, vertical = 4.dp)
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // A 6 dp dot, clipped to a circle before it is filled, acts as the tag's
                        // color marker.
                        Box(
                            modifier = Modifier
                                .size(6.dp)
                                .clip(CircleShape)
                                .background(tagColor)
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        Text(
                            text = durationText,
                            style = AppTypography.caption.copy(
                                color = tagColor,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Normal
                            )
                        )
                    }
                }
            }

            Spacer(modifier = Modifier.height(12.dp))

            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    painter = painterResource(R.drawable.ic_timer),
                    contentDescription = "Duration",
                    modifier = Modifier.size(18.dp),
                    tint = colorResource(R.color.color_803FF1)
                )
                Spacer(modifier = Modifier.width(8.dp))
                // The title always comes from the two_hours_challenge string resource, whatever
                // durationText or history contain.
                Text(
                    text = stringResource(R.string.two_hours_challenge),
                    style = AppTypography.h5.copy(
                        color = colorResource(R.color.color_14213D),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Medium
                    )
                )
            }

            Spacer(modifier = Modifier.height(16.dp))

            // Null apps or websites become empty lists, so BlockedItemsList always gets non-null
            // lists; a history with neither still renders the header rows.
            val apps = history.apps ?: emptyList()
            val websites = history.websites ?: emptyList()
            FocusScreens.BlockedItemsList(blockedItems = apps, websites = websites)
        }
    }
}
