/*
 * Handles an integer action code in one of two ways. Codes 0 to 3 insert or delete a row in the
 * blocked or whitelisted website table, start a remote list update, and then signal
 * TaskContinuation(5). Any other code reads the string as FocusApiInfoData JSON and submits a
 * focus challenge. updateListItem fills AuthHolder.firebaseAuth if it is empty and launches
 * ListItemUpdateCoroutine on the view model's IO scope, so the remote update finishes after invoke
 * returns.
 */
package app.mainactivity.actions

import app.pageactions.TaskContinuation
import app.auth.AuthHolder
import app.util.SystemClock
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.syretec.dorsanix.data.database.addedWebsite.AddWebsiteModel
import org.syretec.dorsanix.data.database.addedWhitelistWebsite.AddWhitelistWebsiteModel
import org.syretec.dorsanix.features.focusSession.data.FocusApiInfoData
import org.syretec.dorsanix.features.mainActivityPage.MainActivityPageViewModel

/**
 * Invoke-operator lambda that executes the DB/backend operation selected by actionType.
 */
class MainActivityActionLambda(
    private var actionType: Int,
    private var mainActivityPageViewModel: MainActivityPageViewModel,
    private var websiteJsonData: String
) {
    suspend operator fun invoke() {
        when (actionType) {
            0 -> {
                // The DAO may be null. In that case the insert is skipped without notice, but
                // updateListItem still runs.
                mainActivityPageViewModel.addedWebsitesDb?.insert(
                    AddWebsiteModel(
                        websiteJsonData,
                        SystemClock().timestamp,
                    )
                )
                // Each local code has its own update type: 0 goes with 1, 2 with 5, 1 with 2 and 3
                // with 6. A change to one side of this mapping needs a matching change on the
                // other.
                updateListItem(mainActivityPageViewModel, websiteJsonData, 1)
            }

            2 -> {
                mainActivityPageViewModel.addedWebsitesDb?.deleteByWebsiteName(websiteJsonData)
                updateListItem(mainActivityPageViewModel, websiteJsonData, 5)
            }

            1 -> {
                mainActivityPageViewModel.addedWhitelistWebsitesDb?.insertWhitelistWebsite(
                    AddWhitelistWebsiteModel(
                        websiteJsonData,
                        SystemClock().timestamp,
                    )
                )
                updateListItem(mainActivityPageViewModel, websiteJsonData, 2)
            }

            3 -> {
                mainActivityPageViewModel.addedWhitelistWebsitesDb?.deleteWhitelistWebsite(websiteJsonData)
                updateListItem(mainActivityPageViewModel, websiteJsonData, 6)
            }

            else -> {
                // If the JSON is malformed, fromJson throws. The catch turns that into null, so
                // nothing is submitted and no error reaches the caller.
                val focusApiInfo = try {
                    Gson().fromJson(websiteJsonData, FocusApiInfoData::class.java)
                } catch (_: Exception) {
                    null
                }
                if (focusApiInfo != null) {
                    FocusChallengeHelper.submitChallenge(
                        mainActivityPageViewModel.apiService,
                        focusApiInfo.challengeId,
                        focusApiInfo.status
                    )
                }
            }
        }
        // The running blocker takes a list change at once (the focus challenge submit changes none).
        if (actionType in 0..3) TaskContinuation(5)(null)
    }
}

/**
 * Launches the list update for the signed-in user on the IO dispatcher;
 * does nothing when no user is signed in.
 */
private fun updateListItem(
    viewModel: MainActivityPageViewModel,
    website: String,
    updateType: Int
) {
    // runCatching swallows failures, such as FirebaseApp not being initialized, and leaves the
    // field null. The next line then returns.
    if (AuthHolder.firebaseAuth == null) {
        runCatching {
            AuthHolder.firebaseAuth = FirebaseAuth.getInstance(FirebaseApp.getInstance())
        }
    }
    // When no user is signed in, no remote update happens, but the local database change made by
    // invoke is kept.
    val uid = AuthHolder.firebaseAuth?.currentUser?.uid ?: return
    viewModel.viewModelScope.launch(Dispatchers.IO) {
        ListItemUpdateCoroutine(viewModel, uid, website, updateType)()
    }
}
