/*
 * Draws one row of a referral options list: a tinted leading icon, a title and description column,
 * and a trailing status area. Three flags decide what extra content appears: the crown badge, the
 * unlock hint chip, and the check mark. All sizes use the sdp and ssp helpers from app.util.
 */
package app.ui.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import org.syretec.dorsanix.R
import app.util.AppTypography
import app.util.sdp
import app.util.ssp

/**
 * The row takes no click handler or modifier, so tapping it does nothing here.
 */
@Composable
private fun ReferralOptionItem(
    iconRes: Int,
    title: String,
    description: String,
    isPremium: Boolean,
    canActivate: Boolean,
    isActivated: Boolean,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 13.sdp, vertical = 15.sdp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null contentDescription marks this icon as decorative. Screen readers rely on the
        // title and description texts.
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(24.sdp),
            tint = colorResource(R.color.color_803FF1),
        )
        Spacer(Modifier.width(12.sdp))
        // A weight of 1f gives this column all the width left after the leading icon, the spacers
        // and the trailing row. Long text then wraps inside it instead of pushing the arrow off
        // screen.
        Column(Modifier.weight(1f)) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = title,
                    style = AppTypography.headlineMedium.copy(
                        color = colorResource(R.color.color_14213D),
                        fontSize = 14.ssp.sp,
                        fontWeight = FontWeight.SemiBold,
                    ),
                )
                // Crown badge for users without premium
                if (!isPremium) {
                    // The gap is set with size, so it adds 5.sdp of height as well as width. The
                    // row's center alignment keeps this from changing its layout.
                    Spacer(Modifier.size(5.sdp))
                    Icon(
                        painter = painterResource(R.drawable.ic_crown),
                        contentDescription = null,
                        modifier = Modifier.size(20.sdp),
                        tint = colorResource(R.color.color_F59B26),
                    )
                }
            }
            // The description has no line limit, so it wraps and can make the row taller.
            Text(
                text = description,
                style = AppTypography.headlineMedium.copy(
                    color = colorResource(R.color.color_53658C),
                    fontSize = 12.ssp.sp,
                    fontWeight = FontWeight.Medium,
                ),
            )
            // Hint chip shown while the option can still be unlocked by a referral
            if (!isPremium && canActivate && !isActivated) {
                // The spacers above and below the chip exist only while the chip is shown. A row
                // without the chip stays compact.
                Spacer(Modifier.height(6.sdp))
                Box(
                    Modifier
                        .background(
                            colorResource(R.color.color_803FF1).copy(alpha = 0.13f),
                            RoundedCornerShape(10.sdp),
                        )
                        .padding(horizontal = 10.sdp, vertical = 6.sdp)
                ) {
                    Text(
                        text = stringResource(R.string.activate_on_referral),
                        style = AppTypography.headlineMedium.copy(
                            color = colorResource(R.color.color_803FF1),
                            fontSize = 12.ssp.sp,
                            fontWeight = FontWeight.Medium,
                        ),
                    )
                }
                Spacer(Modifier.height(10.sdp))
            }
        }
        Spacer(Modifier.width(12.sdp))
        Row(Modifier, verticalAlignment = Alignment.CenterVertically) {
            // The check mark depends only on isActivated, not on isPremium. For example,
            // isPremium=false, canActivate=true and isActivated=true gives the crown and the check
            // mark but no chip.
            if (isActivated) {
                Image(
                    painter = painterResource(R.drawable.check_mark),
                    contentDescription = null,
                    modifier = Modifier.size(24.sdp),
                )
                Spacer(Modifier.width(10.sdp))
            }
            // The arrow is drawn for every combination of flags. When the check mark is present,
            // it sits 10.sdp to the arrow's left.
            Icon(
                painter = painterResource(R.drawable.ic_right_arrow),
                contentDescription = null,
                modifier = Modifier.size(24.sdp),
                tint = colorResource(R.color.color_14213D),
            )
        }
    }
}
