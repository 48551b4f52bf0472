/*
 * Player listener that mirrors player state into Compose MutableState fields for observation. The
 * fields cover video size, UI mode, position, duration, play-when-ready, playback state and a
 * loading flag. They are seeded in init from the player's current values. After that only the D, e
 * and g callbacks update them, and the remaining callbacks do nothing. showAndScheduleHide sets
 * the loading flag and replaces any running PlayerPositionPoll job launched in coroutineScope.
 * PlayerCallbacks cancels that same job through the shared job field.
 */
package app.player
import E0.*
import Ba.*

import Ba.E_2
import Ba.I_2
import Ba.k0_2
import W2.A_2
import W2.B_2
import W2.C_2
import W2.D_2
import W2.O_2
import W2.Q_2
import W2.T_2
import W2.w_2
import W2.y_2
import androidx.compose.runtime.MutableState
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import app.actions.TokenRefresher
import d3.*
import d3.x_2

class VideoPlayerListener(player: x_2, coroutineScope: E_2) : D_2 {
    /**
     * At most one poll job is held; the previous one is cancelled before a new one is stored, and
     * PlayerCallbacks clears it too.
     */
    var job: k0_2? = null
    var pendingSeekMs: Long = 0L
    val coroutineScope: E_2 = coroutineScope
    val isLoading: MutableState<Any?>
    val videoSize: MutableState<Any?>
    val player: x_2 = player
    val uiState: MutableState<Any?>
    val timeoutAction: TokenRefresher
    val position: MutableState<Any?>
    val duration: MutableState<Any?>
    val playWhenReady: MutableState<Any?>
    val playbackState: MutableState<Any?>

    init {
        this.player.o0()
        val size = this.player.d1
        val policy = E0.X_2.f
        this.videoSize = E0.d_2.O(size, policy)
        this.uiState = E0.d_2.O(HomePageState(0), policy)
        this.position = E0.d_2.O(0L, policy)
        this.duration = E0.d_2.O(0L, policy)
        val initial: Boolean = false
        E0.d_2.P(initial)
        val notPlaying: Boolean = false
        // Playing means ready, set to play and not suppressed
        val playing: Boolean = if (this.player.R() == 3) {
            if (this.player.Q()) {
                this.player.o0()
                if (this.player.f1.n == 0) {
                    true
                } else notPlaying
            } else notPlaying
        } else notPlaying
        // Seeded from a snapshot of the player; afterwards only callback D changes it.
        this.playWhenReady = E0.d_2.O(playing, policy)
        this.playbackState = E0.d_2.O(this.player.R(), policy)
        E0.d_2.P(initial)
        this.isLoading = E0.d_2.O(initial, policy)
        this.timeoutAction = TokenRefresher(this, 19)
    }

    override fun A(events: B_2) {
    }

    override fun C(event: O_2) {
    }

    override fun D(value: Boolean) {
        this.playWhenReady.value = value
    }

    override fun a(index: Int) {
    }

    fun showAndScheduleHide() {
        // The flag is set before the old job is cancelled and replaced, so repeated calls restart
        // the poll rather than stacking jobs.
        this.isLoading.value = true
        val target = this.job
        if (target != null) {
            target.cancel(null)
        }
        val block = PlayerPositionPoll(this)
        this.job = I_2.x(this.coroutineScope, null, null, block, 3)
    }

    override fun c(value: Boolean) {
    }

    override fun d(index: Int, value: Boolean) {
    }

    override fun e(playbackState: Int) {
        Q7.f_2.m(*arrayOfNulls<Any>(0))
        // Duration is read only in state 3; other states keep the last stored duration, which
        // starts at 0.
        if (playbackState == 3) {
            this.duration.value = this.player.P()
        }
        this.playbackState.value = playbackState
    }

    override fun f(events: A_2) {
    }

    /**
     * Each reported size replaces the stored one, so observers always see the latest value.
     */
    override fun g(videoSize: T_2) {
        this.videoSize.value = videoSize
    }

    override fun h(value: Boolean) {
    }

    override fun i(value: y_2) {
    }

    override fun k(reason: Int, oldPosition: W2.E_2, newPosition: W2.E_2) {
    }

    override fun m(index: Int) {
    }

    override fun n(index: Int) {
    }

    override fun o(metadata: Metadata) {
    }

    override fun p() {
    }

    override fun q(value: Boolean) {
    }

    override fun r(value: Y2.c_2) {
    }

    override fun s(value: List<*>) {
    }

    override fun t(videoSize: Q_2) {
    }

    override fun u(index: Int, value: Boolean) {
    }

    override fun v(state: w_2, playbackState: Int) {
    }

    override fun w(event: C_2) {
    }

    override fun x(error: PlaybackException) {
    }

    override fun y(error: PlaybackException) {
    }

    override fun z(width: Int, height: Int) {
    }
}
