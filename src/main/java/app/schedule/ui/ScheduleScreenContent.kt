/*
 * Prebuilt composable lambdas for a schedule screen, each created once as a field of the object.
 * They cover lazy list rows (a presets header, a centred loading indicator, a schedules title and
 * fixed spacers) and the RowScope labels for a cancel button and an OK button. The two titles
 * share one style, built by copying appTypography.sectionTitle with a resource colour, size 18
 * through scaledSp and medium weight.
 */
package app.schedule.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import components.VerticalSpacer
import dimens.scaledDp
import dimens.scaledSp
import org.syretec.dorsanix.R
import theme.appTypography

object ScheduleScreenContent {
    /**
     * Header row: a divider of thickness scaledDp(1), a 16 gap, the presets title, then a 12 gap
     * before the items below.
     */
    @JvmField
    val presetsSection: @Composable LazyItemScope.() -> Unit = {
        Divider(color = colorResource(R.color.color_EDEDED), thickness = scaledDp(1))
        VerticalSpacer(16, Modifier)
        Text(
            text = stringResource(R.string.presets),
            style = appTypography.sectionTitle.copy(
                color = colorResource(R.color.color_53658C),
                fontSize = scaledSp(18).sp,
                fontWeight = FontWeight.Medium,
            ),
        )
        VerticalSpacer(12, Modifier)
    }

    /**
     * Fills the row width and pads it by 32 on each side, so the spinner sits centred with space
     * around it.
     */
    @JvmField
    val columnContent: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(scaledDp(32)),
            contentAlignment = Alignment.Center,
        ) {
            CircularProgressIndicator(color = colorResource(R.color.color_803FF1))
        }
    }

    /**
     * Same title style as the presets header, but with 8 of vertical padding and no divider or
     * gaps.
     */
    @JvmField
    val schedulesTitle: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.your_schedules),
            modifier = Modifier.padding(vertical = scaledDp(8)),
            style = appTypography.sectionTitle.copy(
                color = colorResource(R.color.color_53658C),
                fontSize = scaledSp(18).sp,
                fontWeight = FontWeight.Medium,
            ),
        )
    }

    @JvmField
    val spacer16: @Composable LazyItemScope.() -> Unit = {
        VerticalSpacer(16, Modifier)
    }

    @JvmField
    val spacer100: @Composable LazyItemScope.() -> Unit = {
        VerticalSpacer(100, Modifier)
    }

    /**
     * Cancel label from the platform's string resources, in the accent resource colour; okButton
     * below uses white text with the same size and weight.
     */
    @JvmField
    val cancelButton: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(android.R.string.cancel),
            style = appTypography.buttonLabel.copy(
                color = colorResource(R.color.color_803FF1),
                fontSize = scaledSp(16).sp,
                fontWeight = FontWeight.Medium,
            ),
        )
    }

    @JvmField
    val okButton: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(android.R.string.ok),
            style = appTypography.buttonLabel.copy(
                color = Color.White,
                fontSize = scaledSp(16).sp,
                fontWeight = FontWeight.Medium,
            ),
        )
    }
}
