/*
 * Renders one entry of a mixed list by index. kind decides how items[index] is cast and drawn,
 * either as a duration chip or as an app icon item, and the shared onClick is wrapped in a handler
 * remembered per item.
 */
package app.buddy.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.actions.ActionLambda2
import app.buddy.chips.DurationChip
import app.ui.util.AppIconItem
import app.ui.util.AppUiHelpers
import org.syretec.dorsanix.features.blocklistWhitelistPage.components.AppInfo

class ListItemContent(
    private val kind: Int,
    private val items: List<*>,
    private val onClick: (Any?) -> Unit
) {
    @Composable
    fun Content(index: Int) {
        if (kind == 0) {
            // The cast throws ClassCastException if the list holds some other type for this kind.
            val item = items[index] as StringProvider
            DurationChip(item, remember(item, onClick) { ActionLambda2(5, item, onClick) })
        } else {
            val appInfo = items[index] as AppInfo
            AppUiHelpers.AppIconItem(appInfo, remember(onClick, appInfo) { ActionLambda2(6, onClick, appInfo) })
        }
    }
}
