/*
 * Defines two click actions that rewrite a selection held in a Compose MutableState by assigning a
 * new list, so readers of the state recompose.
 */
package app.actions

import androidx.compose.runtime.MutableState
import app.util2.SharedUtils
import org.syretec.dorsanix.features.blocklistWhitelistPage.components.AppInfo
import org.syretec.dorsanix.features.focusSession.data.FocusChallengeApp

// Removes the app from the selection when it is already selected, adds it otherwise.
class RemoveChallengeAppAction(
    private val removeAllInstances: Boolean,
    private val target: AppInfo,
    private val itemsState: androidx.compose.runtime.MutableState<List<AppInfo>>,
) : Function0<Unit> {
    override fun invoke() {
        val apps = itemsState.value
        // The add branch does not check for an existing entry. AppListItemContent only takes it
        // when no app with this package is selected.
        itemsState.value = if (removeAllInstances) {
            apps.filter { it.packageName != target.packageName }
        } else {
            apps + target
        }
    }
}

class WebsiteRemoveAction(
    private val removeAllInstances: Boolean,
    private val itemsState: androidx.compose.runtime.MutableState<List<FocusChallengeApp>>,
    private val item: FocusChallengeApp
) : Function0<Unit> {
    override fun invoke() {
        // With the flag false, every entry sharing this websiteUrl is dropped and an event is
        // logged. With it true, nothing happens.
        if (!removeAllInstances) {
            itemsState.value = itemsState.value.filter { it.websiteUrl != item.websiteUrl }
            SharedUtils.logEvent("focus_session", "WebsiteSelection", "website_removed")
        }
    }
}
