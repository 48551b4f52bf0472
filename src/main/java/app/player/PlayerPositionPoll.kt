package app.player

import d3.K
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The job VideoPlayerListener.showAndScheduleHide launches (moved out of the TaskCoroutine grab-bag, kind 8):
 * while the controls show, the playback position is polled every 500 ms; after three seconds the controls
 * hide. Launched as a compiled suspend lambda (scope, continuation), as the launch join expects.
 */
class PlayerPositionPoll(private val state: VideoPlayerListener) : Function2<CoroutineScope, Continuation<Any?>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? =
        suspend { run() }.startCoroutineUninterceptedOrReturn(continuation)

    suspend fun run(): Any? {
        val player = state.player
        val position = state.position
        // Poll the playback position every 500 ms for three seconds.
        while (true) {
            position.value = player.K()
            delay(500L)
            state.pendingSeekMs += 500L
            if (state.pendingSeekMs >= 3000L) break
        }
        // Resetting the elapsed time lets the next poll run its full three seconds.
        state.pendingSeekMs = 0L
        state.isLoading.value = false
        state.job?.cancel(null)
        state.job = null
        return Unit
    }
}
