/*
 * Holds ready-made composable content for a search field (placeholder text, leading search icon
 * and trailing clear icon) and for a premium button. Each is a val of type @Composable () -> Unit,
 * so it can be passed as a slot argument rather than being called. Colors come from R.color
 * resources, and sizes pass through AppUtils scaling.
 */
package app.blocklist.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import org.syretec.dorsanix.R
import app.ui.icons.ClearIcons
import app.ui.util.AppUiHelpers
import app.util.AppTypography
import app.util2.SharedUtils
import app.util3.AppUtils

/**
 * Only the color of the hint style is replaced; every other text attribute comes from
 * AppTypography.Default.hint.
 */
internal val SearchPlaceholder: @Composable () -> Unit = {
    Text(
        text = "Search apps",
        style =
        AppTypography.Default.hint.copy(
            color = colorResource(R.color.color_53658C),
        ),
    )
}

internal val SearchLeadingIcon: @Composable () -> Unit = {
    Icon(
        imageVector = AppUiHelpers.createSearchLeadingIcon(),
        contentDescription = null,
        tint = colorResource(R.color.color_803FF1),
    )
}

/**
 * Icon only draws and has no click handling, so any clearing action has to come from whatever
 * hosts this slot.
 */
internal val SearchTrailingIcon: @Composable () -> Unit = {
    Icon(
        imageVector = ClearIcons.createSearchClearIcon(),
        contentDescription = "Clear",
        tint = colorResource(R.color.color_53658C),
    )
}

internal val PremiumButtonContent: @Composable () -> Unit = {
    Row(
        modifier =
        Modifier
            .padding(horizontal = AppUtils.scaledDp(12), vertical = AppUtils.scaledDp(8)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(R.drawable.ic_crown),
            contentDescription = null,
            modifier = Modifier.size(AppUtils.scaledDp(16)),
        )
        SharedUtils.HorizontalSpacer(4, Modifier)
        // Color, font size and weight override the label style; the size is
        // AppUtils.scaledTextSize(12) read as sp.
        Text(
            text = "Get Premium",
            style =
            AppTypography.Default.label.copy(
                color = colorResource(R.color.color_14213D),
                fontSize = AppUtils.scaledTextSize(12).sp,
                fontWeight = FontWeight.SemiBold,
            ),
        )
    }
}
