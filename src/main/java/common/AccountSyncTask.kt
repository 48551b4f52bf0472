package common

import app.http.plugins.UserProfileSync
import kotlinx.coroutines.CoroutineScope
import org.syretec.dorsanix.features.mainActivityPage.MainActivityPageViewModel

/**
 * The account syncs the main view model launches on IO for the signed-in user [uid]:
 * kind 10 (fetchUserDetails) reads the profile and applies the user's switches and force switches,
 * kind 11 (refreshUserProfile) reads the profile and stores the active plan and the referral data.
 * The bodies are [UserProfileSync.syncUserSwitches] and [UserProfileSync.refreshUserProfile].
 */
class AccountSyncTask(
    private val viewModel: MainActivityPageViewModel,
    private val uid: String,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            10 -> UserProfileSync.syncUserSwitches(viewModel, uid)
            else -> UserProfileSync.refreshUserProfile(viewModel, uid)
        }
    }
}
