/*
 * Launches two independent coroutines in the caller's scope from the overlay host, screen state,
 * callback and settings store.
 */
package app.overlay2

import app.continuation.SuspendTask as ContinuationTask
import app.http.plugins.SuspendTask
import app.state.ScreenState
import app.store.SettingsStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun EvviRoCoroutine.startEvviRoJobs(
        scope: CoroutineScope,
        pref: OverlayHost,
        ctx: ScreenState,
        showAdThenOffer: () -> Unit,
        sharedUtils: SettingsStore
    ): Job {
        scope.launch(block = SuspendTask(pref, ctx, showAdThenOffer))
        // Only the second job is returned; cancelling it leaves the first running.
        return scope.launch(block = ContinuationTask(pref, sharedUtils))
    }
