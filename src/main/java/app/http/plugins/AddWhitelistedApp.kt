package app.http.plugins

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import app.api.ApiClient
import app.auth.AuthHolder
import app.database.DatabaseProvider
import app.log.Logger
import app.util.AppContextHolder
import app.util.SystemClock
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.syretec.dorsanix.data.database.whitelistedApp.WhitelistedAppModel
import org.syretec.dorsanix.data.models.WhitelistedAppParam
import org.syretec.dorsanix.features.blocklistWhitelistPage.components.AppInfo
import org.syretec.dorsanix.features.strictPage.data.PendingActionData

/**
 * The allow-list step of a pending action (moved out of the SuspendTask grab-bag, which now calls
 * this one): the app [PendingActionData.selectedFor] names is stored in the local allow-list and
 * sent to the server for the signed-in user.
 */
object AddWhitelistedApp : KoinComponent {
    private val apiService: ApiClient by inject()

    suspend fun addWhitelistedApp(
        pendingAction: PendingActionData,
    ) {
        // Any failure in the lookup, the insert or the upload is dropped, and Logger.debug runs
        // either way.
        runCatching {
            val pm = AppContextHolder.context().packageManager
            val list = pm.getInstalledApplications(PackageManager.GET_META_DATA)


            val apps = list
                .filter { it.flags and ApplicationInfo.FLAG_SYSTEM == 0 }
                .map { appInfo ->
                    AppInfo(
                        packageName = appInfo.packageName,
                        appName = pm.getApplicationLabel(appInfo).toString()
                    )
                }
                .sortedWith(compareBy { it.appName })

            // Matching ignores whitespace around selectedFor.
            val selectedPackageInfo = apps.find { it.packageName == pendingAction.selectedFor.trim() }
            // If the package is not installed or is a system app, nothing is stored or sent.
            val name = selectedPackageInfo?.appName ?: return@runCatching

            // Without a local database the app is still reported to the server
            val dao = DatabaseProvider.getInstance().whitelistedAppDao()
            if (dao != null) {
                val data = WhitelistedAppModel(pendingAction.selectedFor.trim(), name, SystemClock().timestamp)
                dao.insert(data)
            }

            // The auth instance is created lazily. If that fails, auth stays null and the method
            // returns at the next line.
            if (AuthHolder.auth == null) {
                runCatching { AuthHolder.auth = FirebaseAuth.getInstance(FirebaseApp.getInstance()) }
            }
            // With no signed-in user, the local insert still stands but the server is not told.
            val firebaseUser = AuthHolder.auth?.currentUser ?: return@runCatching
            val uid = firebaseUser.uid ?: return@runCatching

            val param = WhitelistedAppParam(uid, pendingAction.selectedFor.trim(), name)
            apiService.addWhitelistedApp(param)
        }
        Logger.debug()
    }
}
