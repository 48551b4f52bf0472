/*
 * Lifecycle observer with two behaviours chosen by type. For a VideoPlayerListener it calls
 * showAndScheduleHide when the host becomes visible and player.f0(false) on stop. For a
 * LifecycleStateTracker it mirrors start and stop into isStarted.
 */
package app.player

import android.os.Build
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.lifecycle.LifecycleStateTracker
import d3.f0

class PlayerLifecycleObserver(val owner: Any, val type: Int) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (type) {
            0 -> {
                val player = owner as VideoPlayerListener
                // Up to API 23 the controls are shown on resume, later on start
                if (Build.VERSION.SDK_INT <= 23) {
                    when (event) {
                        Lifecycle.Event.ON_RESUME ->
                            player.showAndScheduleHide()
                        // ON_STOP is handled the same on every API level; only the event that
                        // triggers showAndScheduleHide differs.
                        Lifecycle.Event.ON_STOP ->
                            player.player.f0(false)
                        else -> {}
                    }
                } else {
                    when (event) {
                        Lifecycle.Event.ON_STOP ->
                            player.player.f0(false)
                        Lifecycle.Event.ON_START ->
                            player.showAndScheduleHide()
                        else -> {}
                    }
                }
            }
            else -> {
                val observer = owner as LifecycleStateTracker
                // Other events leave isStarted unchanged, so it reflects the latest start or stop.
                if (event == Lifecycle.Event.ON_START) {
                    observer.isStarted = true
                } else if (event == Lifecycle.Event.ON_STOP) {
                    observer.isStarted = false
                }
            }
        }
    }
}
