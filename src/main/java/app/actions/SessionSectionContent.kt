/*
 * Draws one of three small pieces of the session form from a single untyped State. The caller must
 * pass a State whose value matches the variant: a String amount for 0, a List for 1, and a String
 * URL for any other. A value of the wrong type throws ClassCastException during composition. All
 * sizes go through Dimens.scaledDp and scaledSp.
 */
package app.actions
import theme.*

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.components.BlocklistAppIcons
import app.res.Dimens
import app.util.AppTypography
import blocker.util.BlockerUtils
import org.syretec.dorsanix.R

/**
 * Variant 0 shows the amount at stake, variant 1 the blocklist row,
 * any other variant a check mark when the entered URL is valid.
 */
@Composable
fun SessionSectionContent(variant: Int, state: State<*>) {
    when (variant) {
        0 -> {
            // fillMaxHeight makes the row take the height its parent gives it, and vertical
            // centering keeps the icon and the text on one line.
            Row(
                modifier = Modifier
                    .padding(horizontal = Dimens.scaledDp(16), vertical = Dimens.scaledDp(18))
                    .fillMaxHeight(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_money),
                    contentDescription = "Money",
                    modifier = Modifier.size(Dimens.scaledDp(24))
                )
                Spacer(modifier = Modifier.width(Dimens.scaledDp(8)))
                // The amount is shown exactly as the String held in state, followed by a space and
                // the localized at_stake text, so "50" is shown as "50" plus that suffix.
                Text(
                    "${state.value as String} ${stringResource(R.string.at_stake)}",
                    style = AppTypography.typography.body.copy(
                        color = colorResource(R.color.color_F59B26),
                        fontSize = Dimens.scaledSp(16).sp,
                        fontWeight = FontWeight.Medium
                    )
                )
            }
        }

        1 -> {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Dimens.scaledDp(20), vertical = Dimens.scaledDp(16)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    stringResource(R.string.blocklist),
                    style = AppTypography.typography.body.copy(
                        color = colorResource(R.color.black),
                        fontSize = Dimens.scaledSp(16).sp,
                        fontWeight = FontWeight.Medium
                    )
                )
                Spacer(modifier = Modifier.width(Dimens.scaledDp(12)))
                // state must hold a List here, and its elements are passed to BlocklistAppIcons
                // without a check on their type.
                BlocklistAppIcons(state.value as List<*>)
                // The weighted spacer takes all width left after the label and icons, which pushes
                // the arrow to the row's end.
                Spacer(modifier = Modifier.weight(1f))
                Icon(
                    painter = painterResource(R.drawable.ic_right_arrow),
                    contentDescription = "View More",
                    modifier = Modifier
                        .padding(start = Dimens.scaledDp(12))
                        .size(Dimens.scaledDp(24)),
                    tint = colorResource(R.color.color_53658C)
                )
            }
        }

        else -> {
            if ((state.value as String).length > 0 && BlockerUtils.matchesUrl((state.value as String).trim().replace("www.", ""))) {
                Icon(
                    painter = painterResource(R.drawable.ic_check_circle),
                    contentDescription = "Valid URL",
                    modifier = Modifier.size(Dimens.scaledDp(24)),
                    tint = Color(0xFF4CAF50)
                )
            }
        }
    }
}
