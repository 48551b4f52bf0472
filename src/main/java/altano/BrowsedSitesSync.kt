package altano

import org.syretec.dorsanix.data.database.blockWebsiteCount.BlockWebsiteCountModel
import org.syretec.dorsanix.features.mainActivityPage.MainActivityPageViewModel
import time.TimeSnapshot

/**
 * Restores today's browsed sites of user [uid] from the server into the local
 * block-websites-count table (kind 6 of [MergedSuspendLambda], run by sync.UserRequestCoroutine).
 */
object BrowsedSitesSync {

    suspend fun saveBrowsedSites(viewModel: MainActivityPageViewModel, uid: String): Any? {
        // Browsed sites are fetched from the start of the current day.
        val since = TimeSnapshot().startOfDay().millis
        val repository = viewModel.apiService
        val response = repository.fetchBrowsedSites(uid, since)
        var timestamp = TimeSnapshot().millis
        // When the response has no list, nothing is saved.
        val list = response.data?.sites ?: return Unit
        for (item in list) {
            // Each saved entry is one minute older than the one before it.
            timestamp -= 60000L
            val dao = viewModel.blockWebsitesCountDb
            // The DAO is checked for each item; while it is null, items are skipped.
            if (dao != null) {
                val model = BlockWebsiteCountModel(
                    timestamp,
                    response.data?.utcZeroHour ?: 0L,
                    item.website ?: "",
                    item.category ?: "",
                    (item.blockedCount ?: 0) > 0,
                )
                // Each entry is inserted in its own transaction, so a failure leaves earlier
                // entries saved.
                dao.insert(model)
            }
        }
        return Unit
    }
}
