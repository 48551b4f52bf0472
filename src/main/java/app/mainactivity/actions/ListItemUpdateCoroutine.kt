/*
 * Applies one add or remove action to the page's blocked or whitelisted lists, picked by an
 * integer branch code. App entries are written to the view model's local DAOs and then pushed to
 * the server by BlockAppLambda on a background coroutine. Website entries go straight to
 * apiService calls. The remote push is launched, not awaited, so the TaskContinuation(5) signal
 * after a local change can come before the server has the update.
 */
package app.mainactivity.actions

import app.pageactions.TaskContinuation
import auth.AuthHolder
import clock.SystemClock
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.syretec.dorsanix.data.database.blockedApp.BlockedAppModel
import org.syretec.dorsanix.data.database.whitelistedApp.WhitelistedAppModel
import org.syretec.dorsanix.data.models.DeleteUserWebsiteParam
import org.syretec.dorsanix.features.mainActivityPage.MainActivityPageViewModel

/**
 * target holds a package name for the app branches (0, 3, 4 and else) and a user id for the
 * website branches (1, 2, 5, 6); item holds the app name or the website URL.
 */
class ListItemUpdateCoroutine(
    private val viewModel: MainActivityPageViewModel,
    private val target: String,
    private val item: String,
    private val branch: Int,
) {
    suspend operator fun invoke() {
        // Branches 0 to 6 each have their own case; any other value, negative ones included, falls
        // to else and removes a whitelisted app.
        when (branch) {
            0 -> {
                viewModel.blockedAppsDb?.let { dao ->
                    val model = BlockedAppModel(
                        packageName = target,
                        appName = item,
                        timeStamp = SystemClock().timestamp
                    )
                    dao.insert(model)
                }
                // Local branches map to sync variants in order: 0 to 0, 3 to 1, 4 to 2 and else to
                // 3. When the DAO is null the local write is skipped, but this sync still runs.
                syncWithRemote(0)
            }

            1 -> {
                val request = DeleteUserWebsiteParam(uid = target, websiteURL = item)
                viewModel.apiService.addUserWebsite(request)
            }

            2 -> {
                val request = DeleteUserWebsiteParam(uid = target, websiteURL = item)
                viewModel.apiService.addWhitelistedWebsite(request)
            }

            3 -> {
                viewModel.whitelistedAppsDb?.let { dao ->
                    val model = WhitelistedAppModel(
                        packageName = target,
                        appName = item,
                        timeStamp = SystemClock().timestamp
                    )
                    dao.insert(model)
                }
                syncWithRemote(1)
            }

            4 -> {
                viewModel.blockedAppsDb?.let { dao ->
                    dao.deleteByAppPackage(target)
                }
                syncWithRemote(2)
            }

            5 -> {
                val request = DeleteUserWebsiteParam(uid = target, websiteURL = item)
                viewModel.apiService.deleteUserWebsite(request)
            }

            6 -> {
                val request = DeleteUserWebsiteParam(uid = target, websiteURL = item)
                viewModel.apiService.deleteWhitelistedWebsite(request)
            }

            else -> {
                viewModel.whitelistedAppsDb?.let { dao ->
                    dao.deleteWhitelistApp(target)
                }
                syncWithRemote(3)
            }
        }
        // The running blocker takes a local list change at once (1, 2, 5 and 6 change none).
        if (branch !in listOf(1, 2, 5, 6)) TaskContinuation(5)(null)
    }

    // Starts the remote update on the IO dispatcher when a user is signed in.
    private fun syncWithRemote(variant: Int) {
        if (AuthHolder.firebaseAuth == null) {
            // If getInstance fails, the error is swallowed and firebaseAuth stays null, so the uid
            // check below returns without syncing; the lookup is tried again on the next call.
            runCatching {
                AuthHolder.firebaseAuth = FirebaseAuth.getInstance(FirebaseApp.getInstance())
            }
        }
        val uid = AuthHolder.firebaseAuth?.currentUser?.uid ?: return
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            BlockAppLambda(variant, viewModel, target, item, uid)()
        }
    }
}
