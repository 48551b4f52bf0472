/*
 * Builds whitelist rows of a lazy list for whitelisted apps and user-added whitelist websites. It
 * does so through either the LazyListScope extension or the index-driven WhitelistItemContent
 * class, and both end in the same private row composables. Unlike the blocklist rows, a delete
 * here only asks MainActivityPageViewModel to remove the entry and sets no shared removal flag.
 */
package app.blocklist.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.ui.util.PremiumNavigator
import app.util3.AppUtils
import org.syretec.dorsanix.data.database.addedWhitelistWebsite.AddWhitelistWebsiteModel
import org.syretec.dorsanix.data.database.whitelistedApp.WhitelistedAppModel
import org.syretec.dorsanix.features.mainActivityPage.MainActivityPageViewModel

internal fun LazyListScope.whitelistItemContent(
    whitelistedAppList: List<WhitelistedAppModel>,
    userWhitelistWebsiteList: List<AddWhitelistWebsiteModel>,
    viewModel: MainActivityPageViewModel,
) {
    // Apps come first, so the first website row sits at position whitelistedAppList.size; empty
    // lists add no rows.
    items(whitelistedAppList) { whitelistApp -> WhitelistedAppRow(whitelistApp, viewModel) }

    items(userWhitelistWebsiteList) { whitelistWebsite -> WhitelistWebsiteRow(whitelistWebsite, viewModel) }
}

/**
 * One row of the whitelist in the lazy list of [AppListContent]: kind 1 draws an app
 * ([WhitelistedAppModel]) and any other kind a website ([AddWhitelistWebsiteModel]) from [items].
 */
class WhitelistItemContent(
    private val items: List<*>,
    private val viewModel: MainActivityPageViewModel,
    private val kind: Int,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        // Any kind other than 1 is read as a website. An out-of-range index, or an element of the
        // other model type, throws.
        if (kind == 1) {
            WhitelistedAppRow(items[index] as WhitelistedAppModel, viewModel)
        } else {
            WhitelistWebsiteRow(items[index] as AddWhitelistWebsiteModel, viewModel)
        }
    }
}

@Composable
private fun WhitelistedAppRow(whitelistApp: WhitelistedAppModel, viewModel: MainActivityPageViewModel) {
    val appName = whitelistApp.appName
    val packageName = whitelistApp.packageName
    // The lambda is remembered per viewModel. Its first string argument is ignored, and the second
    // is used as the package name.
    val onDeleteClick = remember(viewModel) {
        { _: String, removedPackageName: String ->
            viewModel.removeWhitelistedApp(removedPackageName)
        }
    }
    PremiumNavigator.AppListItem(
        appName = appName,
        packageName = packageName,
        onDeleteClick = onDeleteClick,
    )
    Spacer(modifier = Modifier.size(AppUtils.scaledDp(12)))
}

@Composable
private fun WhitelistWebsiteRow(whitelistWebsite: AddWhitelistWebsiteModel, viewModel: MainActivityPageViewModel) {
    val website = whitelistWebsite.website
    val onDeleteClick = remember(viewModel) {
        { removedWebsite: String ->
            viewModel.removeWhitelistWebsite(removedWebsite)
        }
    }
    PremiumNavigator.WebsiteListItem(
        website = website,
        onDeleteClick = onDeleteClick,
    )
    // Each row is followed by a spacer of 12 scaled dp, including the last row.
    Spacer(modifier = Modifier.size(AppUtils.scaledDp(12)))
}
