package app.mainactivity.actions

import android.os.CancellationSignal
import app.log.BlockerConfigSync
import blockedapps.BlockedAppCountCallable
import daos.BlockedAppDaoImpl
import db.AddedWebsiteCountCallable
import i4.t_2
import app.util2.c_2
import org.syretec.dorsanix.data.database.addedWebsite.AddWebsiteModel
import org.syretec.dorsanix.data.database.addedWhitelistWebsite.AddWhitelistWebsiteModel
import org.syretec.dorsanix.data.database.blockedApp.BlockedAppModel
import org.syretec.dorsanix.data.database.core.AppDatabase_Impl
import org.syretec.dorsanix.data.database.whitelistedApp.WhitelistedAppModel
import org.syretec.dorsanix.data.models.UserRatingApiParam
import org.syretec.dorsanix.features.mainActivityPage.MainActivityPageViewModel
import storage.AddedWebsiteDaoImpl
import storage.DatabaseQueryLambda
import time.SystemClock
import whitelistedapps.WhitelistedAppCountCallable
import whitelistwebsites.WhitelistWebsiteCountCallable

/**
 * Pulls blocked apps from the server that are missing locally, then asks for a config refresh; the
 * same steps repeat for the three lists below.
 */
internal suspend fun syncBlockedApps(viewModel: MainActivityPageViewModel, token: String) {
    val countDao = viewModel.blockedAppsDb
    // A missing DAO counts as zero local rows, so any non-empty server list passes the size check;
    // the insert is then skipped, but the refresh still runs.
    val localCount = if (countDao == null) {
        0
    } else {
        val blockedDao = countDao as BlockedAppDaoImpl
        val query = t_2.n(0, "SELECT COUNT(`packageName`) FROM blocked_apps_table")
        (c_2.y(blockedDao.database as AppDatabase_Impl, CancellationSignal(), BlockedAppCountCallable(blockedDao, query, 0)) as Number).toInt()
    }
    
    val response = viewModel.apiService.fetchUserBlockedApps(token)
    // A null data or apps field becomes an empty list, which always returns at the size check
    // below, so no refresh is requested.
    val serverAppList = response.data?.apps ?: emptyList()
    
    // Nothing to pull when the server has no more entries than the local table
    if (serverAppList.size <= localCount) return

    // The check compares sizes only: with 5 local rows and 5 different server rows, nothing is
    // pulled.
    val localPackageNames = (viewModel.blockedAppsDb as BlockedAppDaoImpl?)
        ?.getAll()?.map { entity -> (entity as BlockedAppModel).packageName } ?: emptyList()
    // Matching is by package name alone; local rows absent from the server list stay untouched.
    val appsToSync = serverAppList.filter { app -> app.packageName !in localPackageNames }
    
    val blockedDao = viewModel.blockedAppsDb as BlockedAppDaoImpl?
    if (blockedDao != null) {
        // Each further entry is stamped 2 seconds earlier
        val models = appsToSync.mapIndexed { index, app ->
            BlockedAppModel(
                packageName = app.packageName ?: "",
                appName = app.appName ?: "",
                timestamp = SystemClock().timestamp - (index * 2000)
            )
        }
        // The models are built before this insert, so the insert gets every new row at once.
        c_2.z(blockedDao.database as AppDatabase_Impl, DatabaseQueryLambda(11, blockedDao, models))
    }
    // Reached whenever the server list outgrew the local count, even if no row was inserted.
    BlockerConfigSync.requestUpdate()
}

internal suspend fun syncAddedWebsites(viewModel: MainActivityPageViewModel, token: String) {
    val countDao = viewModel.addedWebsitesDb
    val localCount = if (countDao == null) {
        0
    } else {
        val websiteDao = countDao as AddedWebsiteDaoImpl
        val query = t_2.n(0, "SELECT COUNT(`website`) FROM added_websites_table")
        (c_2.y(websiteDao.database as AppDatabase_Impl, CancellationSignal(), AddedWebsiteCountCallable(websiteDao, query, 0)) as Number).toInt()
    }
    
    // The request is made even when the DAO is null.
    val response = viewModel.apiService.fetchUserAddedWebsites(token)
    val serverWebsites = response.data?.websites ?: emptyList()
    
    // Nothing to pull when the server has no more entries than the local table
    if (serverWebsites.size <= localCount) return

    val localWebsites = (viewModel.addedWebsitesDb as AddedWebsiteDaoImpl?)
        ?.getAll()?.map { entity -> entity.website } ?: emptyList()
    // Matching is by exact string, so entries that differ only in case or a trailing slash count
    // as new.
    val newWebsites = serverWebsites.filter { site -> site !in localWebsites }
    
    val websiteDao = viewModel.addedWebsitesDb as AddedWebsiteDaoImpl?
    if (websiteDao != null) {
        // Each further entry is stamped 2 seconds earlier
        val models = newWebsites.mapIndexed { index, site ->
            AddWebsiteModel(
                website = site,
                timestamp = SystemClock().timestamp - (index * 2000)
            )
        }
        // Same order as the blocked apps: first new site at about T, the second at about T-2000,
        // the third at about T-4000.
        c_2.z(websiteDao.database as AppDatabase_Impl, DatabaseQueryLambda(3, websiteDao, models))
    }
    BlockerConfigSync.requestUpdate()
}

internal suspend fun syncWhitelistWebsites(viewModel: MainActivityPageViewModel, token: String) {
    val countDao = viewModel.addedWhitelistWebsitesDb
    val localCount = if (countDao == null) {
        0
    } else {
        val whitelistDao = countDao as BlockedAppDaoImpl
        val query = t_2.n(0, "SELECT COUNT(`website`) FROM added_whitelist_websites_table")
        (c_2.y(whitelistDao.database as AppDatabase_Impl, CancellationSignal(), WhitelistWebsiteCountCallable(whitelistDao, query, 0)) as Number).toInt()
    }
    
    val response = viewModel.apiService.fetchWhitelistedWebsites(token)
    val serverWebsites = response.data?.websites ?: emptyList()
    
    // Nothing to pull when the server has no more entries than the local table
    if (serverWebsites.size <= localCount) return

    val localWebsites = (viewModel.addedWhitelistWebsitesDb as BlockedAppDaoImpl?)
        ?.getAll()?.map { entity -> (entity as AddWhitelistWebsiteModel).website } ?: emptyList()
    val newPatterns = serverWebsites.filter { url -> url !in localWebsites }
    
    // This DAO is read again from the view model rather than reusing the one counted above.
    val whitelistDao = viewModel.addedWhitelistWebsitesDb as BlockedAppDaoImpl?
    if (whitelistDao != null) {
        // Each further entry is stamped 2 seconds earlier
        val models = newPatterns.mapIndexed { index, url ->
            AddWhitelistWebsiteModel(
                website = url,
                timestamp = SystemClock().timestamp - (index * 2000)
            )
        }
        c_2.z(whitelistDao.database as AppDatabase_Impl, DatabaseQueryLambda(6, whitelistDao, models))
    }
    BlockerConfigSync.requestUpdate()
}

internal suspend fun syncWhitelistedApps(viewModel: MainActivityPageViewModel, token: String) {
    val countDao = viewModel.whitelistedAppsDb
    val localCount = if (countDao == null) {
        0
    } else {
        val whitelistedDao = countDao as BlockedAppDaoImpl
        val query = t_2.n(0, "SELECT COUNT(`packageName`) FROM whitelisted_apps_table")
        (c_2.y(whitelistedDao.database as AppDatabase_Impl, CancellationSignal(), WhitelistedAppCountCallable(whitelistedDao, query, 0)) as Number).toInt()
    }
    
    val response = viewModel.apiService.fetchWhitelistedApps(token)
    val serverAppList = response.data?.apps ?: emptyList()
    
    // Nothing to pull when the server has no more entries than the local table
    if (serverAppList.size <= localCount) return

    val localPackageNames = (viewModel.whitelistedAppsDb as BlockedAppDaoImpl?)
        ?.getAll()?.map { entity -> (entity as WhitelistedAppModel).packageName } ?: emptyList()
    // Entries repeated in the server list all pass this filter, because it checks only rows
    // already stored.
    val appsToSync = serverAppList.filter { app -> app.packageName !in localPackageNames }
    
    val whitelistedDao = viewModel.whitelistedAppsDb as BlockedAppDaoImpl?
    if (whitelistedDao != null) {
        // Each further entry is stamped 2 seconds earlier
        val models = appsToSync.mapIndexed { index, app ->
            WhitelistedAppModel(
                packageName = app.packageName ?: "",
                appName = app.appName ?: "",
                timestamp = SystemClock().timestamp - (index * 2000)
            )
        }
        c_2.z(whitelistedDao.database as AppDatabase_Impl, DatabaseQueryLambda(19, whitelistedDao, models))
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
