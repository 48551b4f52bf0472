// Joins androidx.media3.exoplayer.ExoPlayer (R8's name for its package-private ExoPlayerImpl, seen through the public
// interface) with the renamed members the player code calls: o0 verifyApplicationThread, d1 videoSize, R
// getPlaybackState, Q getPlayWhenReady, f1.n playbackInfo.playbackSuppressionReason, P getDuration,
// f0 setPlayWhenReady, j0 setVideoSurfaceView, K getCurrentPosition
package d3

import android.view.SurfaceView
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.ExoPlayer

typealias x_2 = ExoPlayer

/** verifyApplicationThread(): the player may only be used on its application looper's thread. */
fun ExoPlayer.o0() {
    check(Thread.currentThread() == applicationLooper.thread) {
        "Player is accessed on the wrong thread. Current thread: '${Thread.currentThread().name}'"
    }
}

/** The videoSize field. */
val ExoPlayer.d1: VideoSize get() = videoSize

/** getPlaybackState() */
fun ExoPlayer.R(): Int = playbackState

/** getPlayWhenReady() */
fun ExoPlayer.Q(): Boolean = playWhenReady

/** getDuration() */
fun ExoPlayer.P(): Long = duration

/** setPlayWhenReady(playWhenReady) */
fun ExoPlayer.f0(playWhenReady: Boolean) {
    this.playWhenReady = playWhenReady
}

/** setVideoSurfaceView(surfaceView) */
fun ExoPlayer.j0(surfaceView: SurfaceView?) = setVideoSurfaceView(surfaceView)

/** The playbackInfo field (PlaybackInfo is package-private in media3): only its suppression reason, n, is read. */
val ExoPlayer.f1: PlaybackInfoReason get() = PlaybackInfoReason(playbackSuppressionReason)

/** What the call sites read of ExoPlayerImpl.playbackInfo: n = playbackSuppressionReason. */
class PlaybackInfoReason(val n: Int)

/** getCurrentPosition() */
fun ExoPlayer.K(): Long = currentPosition
