package app.blocklist.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.util.scaledValue
import dimens.Dimens
import org.syretec.dorsanix.R
import theme.AppTypography

/**
 * The fixed items of the Blocking page's list ([AppListContent]) around its selectors and rows.
 * Held as top-level values, so every use passes the same lambda instance.
 */
object AppListSections {
    /** The page title. */
    val header: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.block_list_and_white_list),
            modifier = Modifier.fillMaxWidth().padding(start = Dimens.dp(20), end = Dimens.dp(20), top = Dimens.dp(23)),
            color = colorResource(R.color.color_14213D),
            style = AppTypography.h5.copy(fontSize = scaledValue(22).sp, fontWeight = FontWeight.Bold),
        )
    }

    /** The gap above the apps/websites tabs. */
    val tabLabel: @Composable LazyItemScope.() -> Unit = { Gap(16) }

    /** The gap between the tabs and the blocklist/whitelist filter. */
    val filterLabel: @Composable LazyItemScope.() -> Unit = { Gap(12) }

    /** The gap under the filter. */
    val filterFooter: @Composable LazyItemScope.() -> Unit = { Gap(16) }

    /** Apps tab: what the list is for. */
    val firstTabTop: @Composable LazyItemScope.() -> Unit = {
        Message(stringResource(R.string.blocklist_whitelist_app_page_message))
    }

    /** Apps tab: the gap under the message. */
    val firstTabMiddle: @Composable LazyItemScope.() -> Unit = { Gap(12) }

    /** Apps tab: a thin line above the rows. */
    val firstTabBottom: @Composable LazyItemScope.() -> Unit = {
        Column(Modifier.fillMaxWidth().padding(horizontal = Dimens.dp(20))) {
            Spacer(Modifier.fillMaxWidth().height(Dimens.dp(1)).background(colorResource(R.color.color_EDEDED)))
            Spacer(Modifier.height(Dimens.dp(12)))
        }
    }

    /** Apps tab: the gap above the empty state. */
    val firstTabEmptyHeader: @Composable LazyItemScope.() -> Unit = { Gap(23) }

    /** Websites tab: what the list is for, and that keywords are entered like websites. */
    val secondTabTop: @Composable LazyItemScope.() -> Unit = {
        Message(stringResource(R.string.blocklist_whitelist_page_message) + " " + stringResource(R.string.add_website_message_2))
        Gap(12)
    }

    /** Websites tab: the gap above the empty state. */
    val secondTabEmptyHeader: @Composable LazyItemScope.() -> Unit = { Gap(23) }

    /** Room under the last row, so the add button does not cover it. */
    val footer: @Composable LazyItemScope.() -> Unit = { Gap(100) }
}

@Composable
private fun Gap(height: Int) {
    Spacer(Modifier.fillMaxWidth().height(Dimens.dp(height)))
}

@Composable
private fun Message(text: String) {
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.dp(20)),
        color = colorResource(R.color.color_53658C),
        style = AppTypography.body2.copy(fontSize = scaledValue(13).sp),
    )
}
