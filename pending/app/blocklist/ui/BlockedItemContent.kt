package app.blocklist.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.ui.util.PremiumNavigator
import app.util3.AppUtils
import org.syretec.dorsanix.data.database.addedWebsite.AddWebsiteModel
import org.syretec.dorsanix.data.database.blockedApp.BlockedAppModel
import org.syretec.dorsanix.features.mainActivityPage.MainActivityPageViewModel

/**
 * Apps come first, then websites, in one lazy list. Every row is followed by a 12-scaled-dp
 * spacer, the last row included.
 */
internal fun LazyListScope.blockedItemContent(
    blockedAppList: List<BlockedAppModel>,
    userWebsiteList: List<AddWebsiteModel>,
    viewModel: MainActivityPageViewModel,
    itemRemoved: MutableState<Boolean>,
) {
    items(blockedAppList) { blockedApp ->
        val appName = blockedApp.appName
        val packageName = blockedApp.packageName
        // The lambda takes the package name as an argument and captures no row data, so caching it
        // per viewModel stays correct for every row.
        val onDeleteClick = remember(viewModel) {
            { _: String, removedPackageName: String ->
                viewModel.removeBlockedApp(removedPackageName)
                // This is only ever set to true; nothing in this file clears it.
                itemRemoved.value = true
            }
        }
        PremiumNavigator.AppListItem(
            appName = appName,
            packageName = packageName,
            onDeleteClick = onDeleteClick,
        )
        Spacer(modifier = Modifier.size(AppUtils.scaledDp(12)))
    }

    items(userWebsiteList) { blockedWebsite ->
        val website = blockedWebsite.website
        val onDeleteClick = remember(viewModel) {
            { removedWebsite: String ->
                viewModel.removeBlockedWebsite(removedWebsite)
                itemRemoved.value = true
            }
        }
        PremiumNavigator.WebsiteListItem(
            website = website,
            onDeleteClick = onDeleteClick,
        )
        Spacer(modifier = Modifier.size(AppUtils.scaledDp(12)))
    }
}
