package sync

import altano.BrowsedSitesSync
import kotlinx.coroutines.CoroutineScope
import org.syretec.dorsanix.features.mainActivityPage.MainActivityPageViewModel

/**
 * `UserRequestCoroutine(viewModel, uid, null, 6)`: the main view model launches it on IO for the
 * signed-in user [uid]; kind 6 (the only kind its callers pass) saves today's browsed sites, the
 * body being [BrowsedSitesSync.saveBrowsedSites].
 */
class UserRequestCoroutine(
    private val viewModel: MainActivityPageViewModel,
    private val uid: String,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        BrowsedSitesSync.saveBrowsedSites(viewModel, uid)
    }
}
