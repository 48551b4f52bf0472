/*
 * Renders one row of a lazy list of apps: the app at the given index goes to r together with a
 * removable flag and a remembered RemoveChallengeAppAction bound to the shared selection state.
 */
package app.actions

import android.support.v4.media.session.r
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import org.syretec.dorsanix.features.blocklistWhitelistPage.components.AppInfo

class ChallengeAppRowContent(
    private val apps: List<AppInfo>,
    private val locked: Boolean,
    private val selection: MutableState<List<AppInfo>>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // index must lie within apps, or the list lookup throws.
        val item = apps[index]
        val removeAll = locked
        val removable = !locked
        // Rebuilt only when locked or the item changes; a locked row gets removeAllInstances set
        // and is passed to r as not removable.
        val action = remember(locked, item) {
            RemoveChallengeAppAction(
                removeAllInstances = removeAll,
                itemsState = selection,
                target = item
            )
        }
        r(item, removable, action)
    }
}
