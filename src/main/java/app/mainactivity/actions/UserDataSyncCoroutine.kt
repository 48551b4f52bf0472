package app.mainactivity.actions

import org.syretec.dorsanix.features.accessiblityService.updateBlockLists
import org.syretec.dorsanix.data.database.addedWebsite.AddWebsiteModel
import org.syretec.dorsanix.data.database.addedWhitelistWebsite.AddWhitelistWebsiteModel
import org.syretec.dorsanix.data.database.blockedApp.BlockedAppModel
import org.syretec.dorsanix.data.database.whitelistedApp.WhitelistedAppModel
import org.syretec.dorsanix.data.models.UserRatingApiParam
import org.syretec.dorsanix.features.mainActivityPage.MainActivityPageViewModel
import time.SystemClock
import kotlinx.coroutines.CoroutineScope

/**
 * Pulls blocked apps from the server that are missing locally, then asks for a config refresh; the
 * same steps repeat for the three lists below.
 */
internal suspend fun syncBlockedApps(viewModel: MainActivityPageViewModel, token: String) {
    val countDao = viewModel.blockedAppsDb
    // A missing DAO counts as zero local rows, so any non-empty server list passes the size check;
    // the insert is then skipped, but the refresh still runs.
    val localCount = countDao?.getCount() ?: 0
    
    val response = viewModel.apiService.fetchUserBlockedApps(token)
    // A null data or apps field becomes an empty list, which always returns at the size check
    // below, so no refresh is requested.
    val serverAppList = response.data?.apps ?: emptyList()
    
    // Nothing to pull when the server has no more entries than the local table
    if (serverAppList.size <= localCount) return

    // The check compares sizes only: with 5 local rows and 5 different server rows, nothing is
    // pulled.
    val localPackageNames = viewModel.blockedAppsDb
        ?.getAll()?.map { entity -> entity.packageName } ?: emptyList()
    // Matching is by package name alone; local rows absent from the server list stay untouched.
    val appsToSync = serverAppList.filter { app -> app.packageName !in localPackageNames }
    
    val blockedDao = viewModel.blockedAppsDb
    if (blockedDao != null) {
        // Each further entry is stamped 2 seconds earlier
        val models = appsToSync.mapIndexed { index, app ->
            BlockedAppModel(
                packageName = app.packageName ?: "",
                appName = app.appName ?: "",
                timeStamp = SystemClock().timestamp - (index * 2000)
            )
        }
        // The models are built before this insert, so the insert gets every new row at once.
        blockedDao.insertAll(models)
    }
    // Reached whenever the server list outgrew the local count, even if no row was inserted.
    BlockerConfigSync.requestUpdate()
}

internal suspend fun syncAddedWebsites(viewModel: MainActivityPageViewModel, token: String) {
    val countDao = viewModel.addedWebsitesDb
    val localCount = countDao?.getCount() ?: 0
    
    // The request is made even when the DAO is null.
    val response = viewModel.apiService.fetchUserAddedWebsites(token)
    val serverWebsites = response.data?.websites ?: emptyList()
    
    // Nothing to pull when the server has no more entries than the local table
    if (serverWebsites.size <= localCount) return

    val localWebsites = viewModel.addedWebsitesDb
        ?.getAll()?.map { entity -> entity.website } ?: emptyList()
    // Matching is by exact string, so entries that differ only in case or a trailing slash count
    // as new.
    val newWebsites = serverWebsites.filter { site -> site !in localWebsites }
    
    val websiteDao = viewModel.addedWebsitesDb
    if (websiteDao != null) {
        // Each further entry is stamped 2 seconds earlier
        val models = newWebsites.mapIndexed { index, site ->
            AddWebsiteModel(
                website = site,
                timeStamp = SystemClock().timestamp - (index * 2000)
            )
        }
        // Same order as the blocked apps: first new site at about T, the second at about T-2000,
        // the third at about T-4000.
        websiteDao.insertAll(models)
    }
    BlockerConfigSync.requestUpdate()
}

internal suspend fun syncWhitelistWebsites(viewModel: MainActivityPageViewModel, token: String) {
    val countDao = viewModel.addedWhitelistWebsitesDb
    val localCount = countDao?.getCount() ?: 0
    
    val response = viewModel.apiService.fetchWhitelistedWebsites(token)
    val serverWebsites = response.data?.websites ?: emptyList()
    
    // Nothing to pull when the server has no more entries than the local table
    if (serverWebsites.size <= localCount) return

    val localWebsites = viewModel.addedWhitelistWebsitesDb
        ?.getAll()?.map { entity -> entity.website } ?: emptyList()
    val newPatterns = serverWebsites.filter { url -> url !in localWebsites }
    
    // This DAO is read again from the view model rather than reusing the one counted above.
    val whitelistDao = viewModel.addedWhitelistWebsitesDb
    if (whitelistDao != null) {
        // Each further entry is stamped 2 seconds earlier
        val models = newPatterns.mapIndexed { index, url ->
            AddWhitelistWebsiteModel(
                website = url,
                timeStamp = SystemClock().timestamp - (index * 2000)
            )
        }
        whitelistDao.insertAll(models)
    }
    BlockerConfigSync.requestUpdate()
}

internal suspend fun syncWhitelistedApps(viewModel: MainActivityPageViewModel, token: String) {
    val countDao = viewModel.whitelistedAppsDb
    val localCount = countDao?.getCount() ?: 0
    
    val response = viewModel.apiService.fetchWhitelistedApps(token)
    val serverAppList = response.data?.apps ?: emptyList()
    
    // Nothing to pull when the server has no more entries than the local table
    if (serverAppList.size <= localCount) return

    val localPackageNames = viewModel.whitelistedAppsDb
        ?.getAll()?.map { entity -> entity.packageName } ?: emptyList()
    // Entries repeated in the server list all pass this filter, because it checks only rows
    // already stored.
    val appsToSync = serverAppList.filter { app -> app.packageName !in localPackageNames }
    
    val whitelistedDao = viewModel.whitelistedAppsDb
    if (whitelistedDao != null) {
        // Each further entry is stamped 2 seconds earlier
        val models = appsToSync.mapIndexed { index, app ->
            WhitelistedAppModel(
                packageName = app.packageName ?: "",
                appName = app.appName ?: "",
                timeStamp = SystemClock().timestamp - (index * 2000)
            )
        }
        whitelistedDao.insertAll(models)
    }
    BlockerConfigSync.requestUpdate()
}

internal suspend fun submitRating(viewModel: MainActivityPageViewModel, stars: Int, token: String) {
    val ratingRequest = UserRatingApiParam(
        token = token,
        totalStars = stars
    )
    // The response is discarded, so the caller gets no sign of whether the rating was accepted.
    viewModel.apiService.submitUserRating(ratingRequest)
}

/**
 * The body MainActivityPageViewModel launches on IO. With a user id, [kind] picks the list pulled
 * from the server: 0 blocked apps, 1 added websites, 2 whitelisted websites, 3 whitelisted apps.
 * With a star count and remark, it sends the user's rating.
 */
class UserDataSyncCoroutine private constructor(
    private val viewModel: MainActivityPageViewModel,
    private val text: String,
    private val kind: Int,
    private val stars: Int,
) : suspend (CoroutineScope) -> Unit {

    constructor(viewModel: MainActivityPageViewModel, userId: String, completion: Any?, kind: Int) :
        this(viewModel, userId, kind, 0)

    constructor(viewModel: MainActivityPageViewModel, stars: Int, remark: String, completion: Any?) :
        this(viewModel, remark, RATING, stars)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> syncBlockedApps(viewModel, text)
            1 -> syncAddedWebsites(viewModel, text)
            2 -> syncWhitelistWebsites(viewModel, text)
            3 -> syncWhitelistedApps(viewModel, text)
            else -> submitRating(viewModel, stars, text)
        }
    }

    private companion object {
        const val RATING = -1
    }
}

/**
 * The blocker's list refresh: after rows were pulled from the server, the accessibility service
 * reloads its lists from the database.
 */
private object BlockerConfigSync {
    suspend fun requestUpdate() = updateBlockLists()
}
