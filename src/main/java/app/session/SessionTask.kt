package app.session

import androidx.compose.runtime.State
import app.pageactions.TaskContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.DateTime
import org.joda.time.DateTimeUtils
import org.syretec.dorsanix.data.database.core.DatabaseProvider
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs
import org.syretec.dorsanix.features.accessiblityService.parseMinutes
import org.syretec.dorsanix.features.focusSession.FocusSessionViewModel
import org.syretec.dorsanix.features.signInPage.SignInPageViewModel
import xc.AppScopeHolder

/**
 * Runs one of several unrelated jobs, and payload is cast to a different type for each mode. A
 * payload of the wrong type throws ClassCastException. Modes INSERT_ONE and SCHEDULE_PREMIUM_BADGE
 * wait in SessionTaskPendingKinds (pending/).
 */
internal class SessionTask(
    private val mode: Mode,
    private val condition: Boolean,
    private val payload: Any,
) {
    internal enum class Mode {
        INSERT_ONE,
        SCHEDULE_SIGN_IN,
        SCHEDULE_DEEP_LINK,
        SCHEDULE_PREMIUM_BADGE,
    }

    /** Runs the work selected by [mode]. */
    suspend fun run() {
        when (mode) {
            Mode.SCHEDULE_SIGN_IN -> SessionSignInJobs.scheduleSignIn(condition, payload as SignInPageViewModel)

            Mode.SCHEDULE_DEEP_LINK -> SessionSignInJobs.scheduleDeepLink(condition, payload as State<*>)

            else -> throw IllegalArgumentException("SessionTask mode $mode is kept in SessionTaskPendingKinds")
        }
    }

    companion object {
        private var tick: Job? = null

        /**
         * Written from its callers (it exists nowhere): the schedule switch and the saves reset the
         * session tick, which waits for the next start or end of an enabled schedule's hours, or the
         * end of a running focus session, reloads the blocker's rules then and waits for the next
         * one. It stops when nothing is left to wait for. The main thread's clock stops while the
         * phone sleeps, so the tick looks at the wall clock (Joda's, which the rules read) at least
         * every [CHECK_MS] and reloads once the boundary has passed on it.
         */
        fun resetSessionTick() {
            tick?.cancel()
            tick = AppScopeHolder.scope.launch(Dispatchers.Main) {
                while (true) {
                    val boundary = withContext(Dispatchers.IO) { nextBoundaryAt() } ?: break
                    while (DateTimeUtils.currentTimeMillis() < boundary) {
                        delay(minOf(boundary - DateTimeUtils.currentTimeMillis(), CHECK_MS))
                    }
                    withContext(Dispatchers.IO) { TaskContinuation(14)(null) }
                }
            }
        }

        private const val CHECK_MS = 30_000L

        /** The wall-clock time of the nearest schedule start or end, or the focus session's end; null when none is ahead. */
        private suspend fun nextBoundaryAt(): Long? {
            val now = DateTime()
            val boundaries = DatabaseProvider.getDatabase().scheduleSessionDao().getEnabled()
                .flatMap { listOf(it.startTime, it.endTime) }
                .mapNotNull { parseMinutes(it) }
                .map { minute ->
                    val today = now.withTimeAtStartOfDay().plusMinutes(minute)
                    (if (today.isAfter(now)) today else today.plusDays(1)).millis
                }
            val focusStart = AppSharedPrefs.FOCUS_SESSION_START_TIME
            val focusEnd = focusStart + FocusSessionViewModel.SESSION_DURATION_MS
            return (boundaries + listOfNotNull(focusEnd.takeIf { focusStart > 0L && it > now.millis })).minOrNull()
        }
    }
}
