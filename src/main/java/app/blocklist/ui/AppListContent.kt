/*
 * Builds the blocklist screen's lazy list as a function applied to a LazyListScope. It emits fixed
 * header items, then a tab selector and a filter selector that read and write caller-owned int
 * states. After those it emits one of two tab branches. In each branch the selected filter chooses
 * between a blocklist and a whitelist Resource state, and showsEmptyState decides whether an empty
 * message replaces the rows. Because invoke reads every state's value, the emitted items follow
 * those states whenever the selectors change them.
 */
package app.blocklist.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.components.ListContentType
import app.components.StateItemContent
import app.data.Resource
import app.data.ResourceSuccess
import app.data.data
import app.shared.ContextItemContent
import org.syretec.dorsanix.features.mainActivityPage.MainActivityPageViewModel

/**
 * Implements (LazyListScope) -> Unit, so an instance can be passed straight to a LazyColumn as its
 * content.
 */
class AppListContent(
    private val topItemState: MutableState<*>,
    private val contextItemHidden: MutableState<Boolean>,
    private val context: Context,
    private val selectedTab: MutableIntState,
    private val selectedFilter: MutableIntState,
    private val firstTabBlocklist: MutableState<Resource<*>>,
    private val firstTabWhitelist: MutableState<Resource<*>>,
    private val viewModel: MainActivityPageViewModel,
    private val selectionState: MutableState<*>,
    private val secondTabBlocklist: MutableState<Resource<*>>,
    private val secondTabWhitelist: MutableState<Resource<*>>
) : (LazyListScope) -> Unit {
    /**
     * Items carry no keys, so their order here is both the visual order and their identity.
     */
    override fun invoke(scope: LazyListScope) {
        scope.item(content = AppListSections.header)
        scope.item { StateItemContent(topItemState, 23)(this) }
        // The context item is added only while contextItemHidden is false, so toggling it shifts
        // every later item by one position.
        if (!contextItemHidden.value) {
            scope.item { ContextItemContent(context, 3)(this) }
        }
        scope.item(content = AppListSections.tabLabel)
        // Variant 0 of AppListItemContent is the tab selector, which writes the picked tab into
        // selectedTab.
        scope.item { AppListItemContent(selectedTab, 0)(this) }
        scope.item(content = AppListSections.filterLabel)
        scope.item { AppListItemContent(selectedFilter, 1)(this) }
        scope.item(content = AppListSections.filterFooter)
        // Tab 0 shows the first-tab lists, and any other value, not just 1, takes the second-tab
        // branch.
        if (selectedTab.intValue == 0) {
            scope.item(content = AppListSections.firstTabTop)
            scope.item(content = AppListSections.firstTabMiddle)
            scope.item(content = AppListSections.firstTabBottom)
            // Example: filter 0 with a ResourceSuccess holding an empty list shows the empty
            // header plus variant 2. Because selectedFilter is 0, that variant shows the blocklist
            // message.
            if (showsEmptyState(firstTabBlocklist, firstTabWhitelist)) {
                scope.item(content = AppListSections.firstTabEmptyHeader)
                scope.item { AppListItemContent(selectedFilter, 2)(this) }
            } else if (selectedFilter.intValue == 0) {
                // A non-success resource skips the empty state and reaches this line, and null
                // data falls back to an empty list, so no rows are emitted.
                val items = firstTabBlocklist.value.data as List<*>? ?: emptyList<Any?>()
                // Each row is identified by index and builds its content from the same list at
                // that index.
                scope.items(items.size, null, ListContentType(23, items)) { index ->
                    BlockedItemContent(items, viewModel, selectionState, 1)(this, index)
                }
            } else {
                val items = firstTabWhitelist.value.data as List<*>? ?: emptyList<Any?>()
                scope.items(items.size, null, ListContentType(24, items)) { index ->
                    WhitelistItemContent(items, viewModel, 1)(this, index)
                }
            }
        } else {
            // The second tab has a single top section, where the first tab has three.
            scope.item(content = AppListSections.secondTabTop)
            if (showsEmptyState(secondTabBlocklist, secondTabWhitelist)) {
                scope.item(content = AppListSections.secondTabEmptyHeader)
                scope.item { AppListItemContent(selectedFilter, 3)(this) }
            } else if (selectedFilter.intValue == 0) {
                val items = secondTabBlocklist.value.data as List<*>? ?: emptyList<Any?>()
                // Blocked rows get selectionState and variant 0 here, against variant 1 in the
                // first tab, and whitelist rows get no selection state.
                scope.items(items.size, null, ListContentType(21, items)) { index ->
                    BlockedItemContent(items, viewModel, selectionState, 0)(this, index)
                }
            } else {
                val items = secondTabWhitelist.value.data as List<*>? ?: emptyList<Any?>()
                scope.items(items.size, null, ListContentType(22, items)) { index ->
                    WhitelistItemContent(items, viewModel, 0)(this, index)
                }
            }
        }
        // The footer is always the last item, whichever branch ran.
        scope.item(content = AppListSections.footer)
    }

    // A loaded result without entries for the selected filter shows the empty state instead of the list.
    private fun showsEmptyState(
        blocklist: MutableState<Resource<*>>,
        whitelist: MutableState<Resource<*>>
    ): Boolean {
        // A loading or failed resource never counts as empty, so the message shows only after a
        // successful empty load. Filter 0 checks the blocklist, and any other filter value checks
        // the whitelist.
        if (selectedFilter.intValue == 0 && blocklist.value is ResourceSuccess &&
            (blocklist.value.data as Collection<*>?).isNullOrEmpty()
        ) {
            return true
        }
        return selectedFilter.intValue != 0 && whitelist.value is ResourceSuccess &&
            (whitelist.value.data as Collection<*>?).isNullOrEmpty()
    }
}
