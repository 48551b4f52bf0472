/*
 * Runs time-delayed setting changes once their time has come. A list of pending actions is kept as
 * JSON in AppSharedPrefs.PENDING_ACTIONS_JSON. executeDuePendingActions reads that list once and
 * picks the entries whose executeAtTime has passed. It applies each one by its type: turning a
 * switch preference off, clearing the pattern lock, or updating a local database table and, for
 * most types, the server. Every read goes back to the stored JSON instead of a cached copy. So
 * removePendingAction sees the result of earlier removals and of resetPreference clearing the
 * whole list.
 */
package app.init
import D4.*

import Bd.LoggerHolder
import D4.DatabaseProvider
import app.context.AppContext
import E4.AppContextHolder
import Mc.AuthHolder
import Pc.ApiClient
import Xc.TimeSnapshot
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.syretec.dorsanix.data.database.addedWhitelistWebsite.AddWhitelistWebsiteModel
import org.syretec.dorsanix.data.models.BlockedAppParam
import org.syretec.dorsanix.data.models.DeleteUserWebsiteParam
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs
import org.syretec.dorsanix.features.blocklistWhitelistPage.components.AppInfo
import org.syretec.dorsanix.features.strictPage.data.PendingActionData
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import uc.PendingActionType
import xc.AppScopeHolder

object PendingActionsManager : KoinComponent {
    /**
     * One shared Gson instance, used both to parse the stored list and to write it back.
     */
    val gson = Gson()
    /**
     * Koin resolves the client lazily, on first use, so resolution errors only appear when a
     * website or app action reaches the server call.
     */
    private val apiService: ApiClient by inject()

    /**
     * Executes pending actions that are due and resets their respective preferences.
     */
    fun executeDuePendingActions() {
        // This is a snapshot taken once. Removals and clears made during the loop do not change
        // which actions are visited.
        val actions = getAllPendingActions()
        // A new TimeSnapshot is made for each action. An action is due when its time is at or
        // before now: with executeAtTime 1000 and currentTime 1000 it runs, and with 1001 it
        // waits.
        val dueActions = actions.filter { it.executeAtTime <= TimeSnapshot().currentTime }

        dueActions.forEach { action ->
            LoggerHolder.broadcastMessage(
                "PendingActionsManager: Executing '${action.selectedFor}' (${action.typeOfItemForAction})"
            )
            // A throw in one branch is caught and logged here, so the loop goes on and the action
            // below is kept for a later pass.
            val outcome = runCatching {
                when (action.typeOfItemForAction) {
                    // The key is passed to resetPreference. An unrecognised key is only logged
                    // there, so it still counts as a success and is removed.
                    PendingActionType.SWITCH -> {
                        resetPreference(action.selectedFor)
                    }

                    PendingActionType.MULTI_SWITCH -> {
                        val switchKey = action.selectedFor
                        // This is a substring match, so any key containing either text clears both
                        // the password and the enabled flag. A MULTI_SWITCH with any other key
                        // changes nothing but is still removed as processed.
                        if (switchKey.contains("pattern_lock_password") || switchKey.contains("is_pattern_lock_enabled")) {
                            AppSharedPrefs.PATTERN_LOCK_PASSWORD = ""
                            AppSharedPrefs.IS_PATTERN_LOCK_ENABLED = false
                            LoggerHolder.broadcastMessage("PendingActionsManager: Pattern lock reset")
                        }
                    }

                    PendingActionType.BLOCKLIST_WEBSITE -> {
                        // The launched work is not awaited. The action is removed from the stored
                        // list right away, and a failure inside this block is logged but not
                        // retried.
                        CoroutineScope(Dispatchers.IO).launch {
                            runCatching {
                                DatabaseProvider.getDatabase().blockedWebsiteDao()?.deleteByWebsiteName(action.selectedFor)
                                // Fills AuthHolder.firebaseAuth on first need. The inner
                                // runCatching swallows an initialisation failure, and the
                                // null-safe chain below then skips the server call.
                                if (AuthHolder.firebaseAuth == null) runCatching {
                                    AuthHolder.firebaseAuth = FirebaseAuth.getInstance(FirebaseApp.getInstance())
                                }
                                // The server is told only when a user is signed in. Without one,
                                // only the local row is deleted.
                                AuthHolder.firebaseAuth?.currentUser?.uid?.let {
                                    apiService.deleteUserWebsite(
                                        DeleteUserWebsiteParam(
                                            it,
                                            action.selectedFor
                                        )
                                    )
                                }
                                LoggerHolder.broadcastMessage("PendingActionsManager: Processed '${action.selectedFor}'")
                            }.onFailure { reportFailure(action, it) }
                        }
                    }

                    PendingActionType.WHITELIST_WEBSITE -> {
                        // The same fire-and-forget pattern as the blocklist branch: the row is
                        // inserted with the current time, and the server is updated only for a
                        // signed-in user.
                        CoroutineScope(Dispatchers.IO).launch {
                            runCatching {
                                DatabaseProvider.getDatabase().whitelistWebsiteDao()
                                    ?.insertWhitelistWebsite(AddWhitelistWebsiteModel(action.selectedFor, TimeSnapshot().currentTime))
                                if (AuthHolder.firebaseAuth == null) runCatching {
                                    AuthHolder.firebaseAuth = FirebaseAuth.getInstance(FirebaseApp.getInstance())
                                }
                                AuthHolder.firebaseAuth?.currentUser?.uid?.let {
                                    apiService.addWhitelistedWebsite(
                                        DeleteUserWebsiteParam(
                                            it,
                                            action.selectedFor
                                        )
                                    )
                                }
                                LoggerHolder.broadcastMessage("PendingActionsManager: Processed '${action.selectedFor}'")
                            }.onFailure { reportFailure(action, it) }
                        }
                    }

                    PendingActionType.BLOCKLIST_APPS -> {
                        CoroutineScope(Dispatchers.IO).launch {
                            runCatching {
                                DatabaseProvider.getDatabase().blockedAppDao()?.deleteByAppPackage(action.selectedFor)
                                val pm = AppContextHolder.getContext().packageManager
                                // The lookup covers installed non-system apps only. The server
                                // call below happens only if the target package is among them,
                                // matched after trimming whitespace. The local delete above uses
                                // the untrimmed key.
                                val launchable = pm.getInstalledApplications(PackageManager.GET_META_DATA)
                                    .filter { (it.flags and ApplicationInfo.FLAG_SYSTEM) == 0 }
                                    .map {
                                        AppInfo(
                                            packageName = it.packageName, appName = pm.getApplicationLabel(it).toString()
                                        )
                                    }.sortedBy { it.appName }
                                val appInfo = launchable.find { it.packageName == action.selectedFor.trim() }
                                // If the app is not installed, or is a system app, nothing is
                                // sent. The processed message is still logged.
                                appInfo?.appName?.let { appName ->
                                    if (AuthHolder.firebaseAuth == null) runCatching {
                                        AuthHolder.firebaseAuth = FirebaseAuth.getInstance(FirebaseApp.getInstance())
                                    }
                                    AuthHolder.firebaseAuth?.currentUser?.uid?.let { uid ->
                                        apiService.addBlockedApp(BlockedAppParam(uid, action.selectedFor.trim(), uid))
                                    }
                                }
                                LoggerHolder.broadcastMessage("PendingActionsManager: Processed '${action.selectedFor}'")
                            }.onFailure { reportFailure(action, it) }
                        }
                    }

                    PendingActionType.WHITELIST_APPS -> {
                        CoroutineScope(Dispatchers.IO).launch {
                            runCatching {
                                // Only the local whitelist row is deleted for this type. No server
                                // call is made.
                                DatabaseProvider.getDatabase().whitelistAppDao()?.deleteWhitelistApp(action.selectedFor)
                            }.onFailure { reportFailure(action, it) }
                        }
                    }

                    else -> {
                        // An unknown type does not throw, so the outcome is a success and the
                        // action is dropped from the list.
                        LoggerHolder.dispatchEvent("PendingActionsManager: Unknown action type: ${action.typeOfItemForAction}")
                    }
                }
            }.onFailure { reportFailure(action, it) }

            // Remove the action from the list once it has been processed without error
            if (outcome.isSuccess) removePendingAction(action.selectedFor)
        }
    }

    /**
     * Used for both synchronous failures and failures inside the launched IO blocks, so the log
     * line alone does not tell whether the action was kept.
     */
    private fun reportFailure(action: PendingActionData, error: Throwable) =
        LoggerHolder.reportError("PendingActionsManager: Failed '${action.selectedFor}': ${error.message}")

    /**
     * Returns the stored list. An empty string, JSON that parses to null, and unreadable JSON all
     * give an empty list.
     */
    private fun getAllPendingActions(): List<PendingActionData> {
        val actionsJson = AppSharedPrefs.PENDING_ACTIONS_JSON
        if (actionsJson.isEmpty()) return emptyList()
        val actions: List<PendingActionData>? = try {
            // The full generic type is built with TypeToken because type erasure would otherwise
            // stop Gson from knowing the element class.
            val typeToken = object : TypeToken<MutableList<PendingActionData>?>() {}.type

            gson.fromJson(actionsJson.reader(), typeToken)
        } catch (e: Exception) {
            // Unreadable JSON counts as no pending actions
            LoggerHolder.reportError("PendingActionsManager: Error parsing pending actions JSON")
            return emptyList()
        }
        return actions ?: emptyList()
    }

    /**
     * Re-reads the stored list so earlier removals in the same pass are kept. The removal goes by
     * selectedFor, so every entry with that key is dropped, including ones not yet due.
     */
    private fun removePendingAction(prefKey: String) {
        val currentList = getAllPendingActions().toMutableList()
        currentList.removeAll { it.selectedFor == prefKey }

        // An emptied list is written as "[]" rather than an empty string. Both read back as no
        // actions.
        AppSharedPrefs.PENDING_ACTIONS_JSON = gson.toJson(currentList)
    }

    /** Every stored pending action, due or not. */
    fun getPendingActions(): List<PendingActionData> = getAllPendingActions()

    /**
     * Returns the first stored action with this key, due or not, or null when none matches.
     */
    fun findPendingAction(prefKey: String): PendingActionData? =
        getAllPendingActions().find { it.selectedFor == prefKey }

    /**
     * Every recognised key sets its flag to false. There is no path here that turns a setting on.
     */
    private fun resetPreference(switchKey: String) {
        when (switchKey) {
            "ai_apps_filter" -> AppSharedPrefs.AI_APPS_FILTER = false
            "family_filter" -> {
                AppSharedPrefs.FAMILY_FILTER = false
                AppContext.requireContext()
                // The filter lists are rebuilt in the background on the app-wide scope, so this
                // call returns before the refresh finishes.
                AppScopeHolder.scope.launch(Dispatchers.Default) {
                    AppScopeHolder.refreshFilterLists()
                }
            }

            "shopping_filter" -> AppSharedPrefs.SHOPPING_FILTER = false
            "gambling_filter" -> AppSharedPrefs.GAMBLING_FILTER = false
            "social_media_filter" -> AppSharedPrefs.SOCIAL_MEDIA_FILTER = false
            "news_filter" -> AppSharedPrefs.NEWS_FILTER = false
            "entertainment_filter" -> AppSharedPrefs.ENTERTAINMENT_FILTER = false
            "block_yt_shorts" -> AppSharedPrefs.BLOCK_YT_SHORTS = false
            "block_snapchat_stories" -> AppSharedPrefs.BLOCK_SNAPCHAT_STORIES = false
            "block_insta_reels" -> AppSharedPrefs.BLOCK_INSTA_REELS = false
            "block_insta_search" -> AppSharedPrefs.BLOCK_INSTA_SEARCH = false
            "block_video_search" -> AppSharedPrefs.BLOCK_VIDEO_SEARCH = false
            "block_image_search" -> AppSharedPrefs.BLOCK_IMAGE_SEARCH = false
            "long_sentence" -> AppSharedPrefs.LONG_SENTENCE = false
            "block_unsupported_browser_status" -> AppSharedPrefs.BLOCK_UNSUPPORTED_BROWSER_STATUS = false
            "prevent_uninstall" -> AppSharedPrefs.PREVENT_UNINSTALL = false
            "block_in_app_browser" -> AppSharedPrefs.BLOCK_IN_APP_BROWSER = false
            "is_qr_buddy_enabled" -> AppSharedPrefs.IS_QR_BUDDY_ENABLED = false

            "is_time_delay_enabled" -> {
                AppSharedPrefs.IS_TIME_DELAY_ENABLED = false
                AppSharedPrefs.TIME_DELAY_MINUTES = 0
                // Turning the time delay off erases every pending action, due or not. Later due
                // actions in the current snapshot still run. Example: with due actions A, this
                // key, and C, plus a not-yet-due D, A and C run and D is lost.
                AppSharedPrefs.PENDING_ACTIONS_JSON = ""
            }

            "is_pattern_lock_enabled" -> AppSharedPrefs.IS_PATTERN_LOCK_ENABLED = false
            "is_prevent_log_out_and_delete_account" -> AppSharedPrefs.IS_PREVENT_LOG_OUT_AND_DELETE_ACCOUNT =
                false

            else -> {
                // No exception is raised, so the caller treats this as a success and removes the
                // action.
                LoggerHolder.dispatchEvent("PendingActionsManager: Unknown preference key: $switchKey")
            }
        }
        // Logged for every key, including unknown ones, so it does not confirm that a flag
        // changed.
        LoggerHolder.broadcastMessage("PendingActionsManager: Preference reset")
    }
}
