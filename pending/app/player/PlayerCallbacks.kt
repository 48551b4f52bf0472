/*
 * One callback class whose invoke branches on the type fixed at construction. Type 0 builds a
 * full-size SurfaceView and hands it to the player. Type 1 flips the UI mode between 4 and 0. Type
 * 2 toggles the loading flag. Any other type appends fixed entries to a list. Every branch except
 * type 0 returns Unit and works only through the listener's state and job.
 */
package app.player

import android.content.Context
import android.view.SurfaceView
import android.view.ViewGroup
import app.actions.ComposeContentLambda

class PlayerCallbacks(val player: VideoPlayerListener, val type: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (type) {
            0 -> {
                val context = value as Context
                val surfaceView = SurfaceView(context)
                // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the surface fills its parent in
                // both directions.
                surfaceView.layoutParams = ViewGroup.LayoutParams(-1, -1)
                player.player.j0(surfaceView)
                return surfaceView
            }
            1 -> {
                val state = player.uiState
                // The new state is written through the receiver of timeoutAction, which the casts
                // require to be a VideoPlayerListener.
                val onRefresh = player.timeoutAction
                val currentTab = (state.value as HomePageState).mode
                // Toggles between mode 4 and mode 0
                if (currentTab == 4) {
                    (onRefresh.receiver as VideoPlayerListener).pendingSeekMs = 0L
                    (onRefresh.receiver as VideoPlayerListener).uiState.value = HomePageState(0)
                } else {
                    (onRefresh.receiver as VideoPlayerListener).pendingSeekMs = 0L
                    (onRefresh.receiver as VideoPlayerListener).uiState.value = HomePageState(4)
                }
                return Unit
            }
            2 -> {
                // When the flag is true it is cleared, pendingSeekMs is reset and the poll job is
                // cancelled and dropped; when false, showAndScheduleHide sets it and starts a
                // fresh job.
                if (player.isLoading.value as Boolean) {
                    player.pendingSeekMs = 0L
                    player.isLoading.value = false
                    val job = player.job
                    if (job != null) {
                        job.cancel(null)
                    }
                    player.job = null
                } else {
                    player.showAndScheduleHide()
                }
                return Unit
            }
            else -> {
                val list = value as k0.g
                com.google.android.gms.internal.mlkit_common.a_2.e(list, mb.d_2.a)
                com.google.android.gms.internal.mlkit_common.a_2.e(list, mb.d_2.b)
                com.google.android.gms.internal.mlkit_common.a_2.e(list, mb.d_2.c)
                com.google.android.gms.internal.mlkit_common.a_2.e(list, mb.d_2.d)
                // Entries are appended in this fixed order, with the wrapped ComposeContentLambda
                // placed fifth.
                val content = ComposeContentLambda(player, 6)
                com.google.android.gms.internal.mlkit_common.a_2.e(list, M0.c_2(1767876541, content, true))
                com.google.android.gms.internal.mlkit_common.a_2.e(list, mb.d_2.f)
                return Unit
            }
        }
    }
}
