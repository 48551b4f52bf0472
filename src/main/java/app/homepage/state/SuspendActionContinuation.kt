/*
 * Runs switch changes from view models as suspend lambdas, and holds two related helpers. Kind 0
 * posts a home page switch's status to the API. Any other kind turns a schedule on or off: it
 * writes the flag on IO, resyncs the accessibility blocking rules, logs analytics, reloads the
 * schedules and refreshes isScheduleSessionEnabled in the store. One helper sends a browsed-site
 * stats request under the current Firebase user's id. The other animates a value between 1.0 and
 * 0.8.
 */
package app.homepage.state
import org.syretec.dorsanix.features.accessiblityService.MyAccessibilityService
import store.actionDispatcher

import analytics.logAnalyticsEvent
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import api.ApiRepository
import app.session.ScheduleSessionCreator
import app.session.SessionTask
import repository.ServiceLocator
import auth.AuthHolder
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.syretec.dorsanix.data.database.blockWebsiteCount.BlockWebsiteCountModel
import org.syretec.dorsanix.data.models.BrowsedSitesParam
import org.syretec.dorsanix.data.models.SwitchStatusApiParam
import org.syretec.dorsanix.features.homePage.HomePageViewModel
import org.syretec.dorsanix.features.scheduleSession.ScheduleSessionViewModel

internal suspend fun HomePageViewModel.updateSwitchStatus(packageName: String, on: Boolean)  {
    // There is no try here, so an API failure propagates to whoever invokes the continuation.
    apiService.switchStatus(SwitchStatusApiParam(name = packageName, status = on))
}
internal suspend fun ScheduleSessionViewModel.setScheduleEnabled(packageName: String, enabled: Boolean)  {
    try {
        withContext(Dispatchers.IO) {
            // When the database is null, the write is skipped but the blocking rules are still
            // resynced.
            ScheduleSessionCreator.getDatabase()?.setEnabled(packageName, enabled)
            // The accessibility service blocks by the schedules that are on.
            MyAccessibilityService.syncBlockingRules()
        }
        logAnalyticsEvent("schedule_session", "ScheduleSessionViewModel", if (enabled) "schedule_enabled" else "schedule_disabled")

        // This runs only after the IO block has finished, so the write has already been attempted.
        loadSchedules()
        // This is launched separately, so the function returns without waiting for it, and a
        // failure inside it is not caught by the catch below.
        viewModelScope.launch {
            SessionTask.resetSessionTick()
            // Re-reads whether any schedule is switched on, as the view model's init does.
            val isEnabled = ServiceLocator().isScheduleSessionEnabled()
            actionDispatcher.dispatch { copy(isScheduleSessionEnabled = isEnabled) }
        }
    } catch (e: Exception) {
        // A failure in the write, the sync, the analytics call or the reload shows up as
        // errorMessage, which may be null if the exception has no message.
        actionDispatcher.dispatch { copy(errorMessage = e.message) }
    }
}
internal suspend fun BlockWebsiteCountModel.syncBrowsedStats(apiClientLazy: Lazy<ApiRepository>, countBrowsedSite: Boolean)  {
    val apiClient = apiClientLazy.value
    // Lazily obtain the FirebaseAuth instance; failures leave it unset
    if (AuthHolder.firebaseAuth == null) {
        // runCatching swallows a failed lookup, for example when FirebaseApp is not initialised,
        // so the next call tries again.
        runCatching {
            AuthHolder.firebaseAuth = FirebaseAuth.getInstance(FirebaseApp.getInstance())
        }
    }
    // When auth or its current user is missing, the id falls back to an empty string.
    val userId = AuthHolder.firebaseAuth?.currentUser?.uid ?: ""
    apiClient.fetchBrowsedStats(BrowsedSitesParam(
        userId,
        website,
        category,
        countBrowsedSite,
        timeStampStartDay
    ))
}
internal suspend fun Animatable<Float, AnimationVector1D>.fadeTo(selected: Boolean, animationSpec: AnimationSpec<Float>)  {
    // Suspends until the animation reaches 1.0 for selected or 0.8 for unselected, or until it is
    // interrupted.
    animateTo(if (selected) 1.0f else 0.8f, animationSpec)
}

/**
 * A switch change sent from a view model: kind 0 posts a home page switch's status, any other
 * kind turns a schedule session on or off ([target] is the switch key or the schedule id).
 */
class SuspendActionContinuation(
    private val viewModel: Any,
    private val target: String,
    private val enabled: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            // The cast throws if viewModel does not match the type that the kind expects.
            0 -> (viewModel as HomePageViewModel).updateSwitchStatus(target, enabled)
            else -> (viewModel as ScheduleSessionViewModel).setScheduleEnabled(target, enabled)
        }
    }
}
