/*
 * Holds ready-made composable slot lambdas for the blocklist screens. They cover icons for close,
 * clear, search, add and remove, hint texts for the search and domain fields, and a history row
 * with a trailing arrow. Each lambda is created once with the object and shared by every caller.
 * Colours and strings are looked up when a lambda is composed, not when it is created, so a theme
 * change is picked up on the next composition. None of them take parameters or handle clicks, so
 * the host component attaches any behaviour.
 */
package app.actions

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import org.syretec.dorsanix.R
import dimens.Dimens
import app.ui.util.AppUiHelpers
import res.DbUtil
import strings.StringResources
import app.util2.SharedUtils
import typography.AppTypography
import app.util3.AppUtils

object BlocklistLambdas {
    @JvmField
    val closeButton: @Composable () -> Unit = {
        Icon(
            imageVector = AppUiHelpers.getCloseIcon(),
            contentDescription = "Close",
            tint = SharedUtils.getThemeColor(R.color.color_53658C),
        )
    }

    @JvmField
    val searchAppsHint: @Composable () -> Unit = {
        Text(
            text = StringResources.getString(R.string.search_apps),
            style = AppTypography.titleSmall.copy(
                color = SharedUtils.getThemeColor(R.color.color_53658C),
            ),
        )
    }

    @JvmField
    val searchIcon: @Composable () -> Unit = {
        Icon(
            imageVector = AppUtils.createSearchIcon(),
            contentDescription = null,
            tint = SharedUtils.getThemeColor(R.color.color_803FF1),
        )
    }

    /**
     * Draws the same icon and tint as closeButton; only the content description differs, and that
     * is what screen readers announce.
     */
    @JvmField
    val clearButton: @Composable () -> Unit = {
        Icon(
            imageVector = AppUiHelpers.getCloseIcon(),
            contentDescription = "Clear",
            tint = SharedUtils.getThemeColor(R.color.color_53658C),
        )
    }

    /**
     * Padding comes before fillMaxSize, so the row takes the whole parent area while its children
     * sit 16 scaled dp in from the sides and 18 scaled dp from the top and bottom.
     */
    @JvmField
    val historyRow: @Composable () -> Unit = {
        Row(
            modifier = Modifier
                .padding(horizontal = Dimens.scaledDp(16), vertical = Dimens.scaledDp(18))
                .fillMaxSize(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = DbUtil.painter(R.drawable.ic_history),
                contentDescription = "History",
                modifier = Modifier.size(Dimens.scaledDp(24)),
            )
            Spacer(modifier = Modifier.width(Dimens.scaledDp(8)))
            Text(
                text = StringResources.getString(R.string.history),
                style = AppTypography.headlineMedium.copy(
                    color = SharedUtils.getThemeColor(R.color.color_FF5B5B),
                    fontSize = Dimens.scaledSp(16).sp,
                    fontWeight = FontWeight.SemiBold,
                ),
            )
            // weight(1f) lets this spacer take all leftover width, which pushes the arrow icon to
            // the row's end whatever the label's length.
            Spacer(modifier = Modifier.weight(1.0f))
            Icon(
                painter = DbUtil.painter(R.drawable.ic_right_arrow),
                contentDescription = "Arrow Right",
                modifier = Modifier.size(Dimens.scaledDp(24)),
                tint = SharedUtils.getThemeColor(R.color.color_FF5B5B),
            )
        }
    }

    @JvmField
    val domainPrompt: @Composable () -> Unit = {
        Text(
            text = StringResources.getString(R.string.enter_website_domain),
            style = AppTypography.titleSmall.copy(
                color = SharedUtils.getThemeColor(R.color.color_53658C),
            ),
        )
    }

    @JvmField
    val addButton: @Composable () -> Unit = {
        Icon(
            imageVector = DbUtil.getAddIcon(),
            contentDescription = "Add Website",
            tint = SharedUtils.getThemeColor(R.color.color_803FF1),
        )
    }

    @JvmField
    val removeButton: @Composable () -> Unit = {
        Icon(
            imageVector = AppUiHelpers.getCloseIcon(),
            contentDescription = "Remove Website",
            tint = SharedUtils.getThemeColor(R.color.color_53658C),
        )
    }
}
