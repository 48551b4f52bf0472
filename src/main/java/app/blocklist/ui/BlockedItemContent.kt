/*
 * Builds the blocklist rows of a lazy list: one row per blocked app and one per user-added blocked
 * website. Both the LazyListScope extension and the index-driven BlockedItemContent class end in
 * the same two private row composables, so rows look and behave alike either way. A row's delete
 * action asks MainActivityPageViewModel to remove the entry and then sets the shared itemRemoved
 * state to true.
 */
package app.blocklist.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.ui.util.PremiumNavigator
import app.util3.AppUtils
import org.syretec.dorsanix.data.database.addedWebsite.AddWebsiteModel
import org.syretec.dorsanix.data.database.blockedApp.BlockedAppModel
import org.syretec.dorsanix.features.mainActivityPage.MainActivityPageViewModel

internal fun LazyListScope.blockedItemContent(
    blockedAppList: List<BlockedAppModel>,
    userWebsiteList: List<AddWebsiteModel>,
    viewModel: MainActivityPageViewModel,
    itemRemoved: MutableState<Boolean>,
) {
    // App rows are emitted before website rows. With 3 apps and 2 websites the list gets 5 rows,
    // and the websites sit at positions 3 and 4; an empty list adds no rows.
    items(blockedAppList) { blockedApp -> BlockedAppRow(blockedApp, viewModel, itemRemoved) }

    items(userWebsiteList) { blockedWebsite -> BlockedWebsiteRow(blockedWebsite, viewModel, itemRemoved) }
}

/**
 * One row of the blocklist in the lazy list of [AppListContent]: kind 1 draws an app
 * ([BlockedAppModel]) and any other kind a website ([AddWebsiteModel]) from [items] at the row's
 * index. [selectionState] is the page's itemRemoved flag (Boolean), set when a row is removed.
 */
class BlockedItemContent(
    private val items: List<*>,
    private val viewModel: MainActivityPageViewModel,
    private val selectionState: MutableState<*>,
    private val kind: Int,
) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        val itemRemoved = selectionState as MutableState<Boolean>
        // Only kind 1 means an app; 0, 2 or any other value falls to the website branch. index
        // must be in range of items, and the element must be of the chosen model type, or the
        // lookup or the cast throws.
        if (kind == 1) {
            BlockedAppRow(items[index] as BlockedAppModel, viewModel, itemRemoved)
        } else {
            BlockedWebsiteRow(items[index] as AddWebsiteModel, viewModel, itemRemoved)
        }
    }
}

@Composable
private fun BlockedAppRow(
    blockedApp: BlockedAppModel,
    viewModel: MainActivityPageViewModel,
    itemRemoved: MutableState<Boolean>,
) {
    val appName = blockedApp.appName
    val packageName = blockedApp.packageName
    // Because the lambda is keyed on viewModel, it is kept across recompositions until a different
    // view model is passed. Its first argument is ignored, and the second is taken as the package
    // name to remove.
    val onDeleteClick = remember(viewModel) {
        { _: String, removedPackageName: String ->
            viewModel.removeBlockedApp(removedPackageName)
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

@Composable
private fun BlockedWebsiteRow(
    blockedWebsite: AddWebsiteModel,
    viewModel: MainActivityPageViewModel,
    itemRemoved: MutableState<Boolean>,
) {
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
