// Joins androidx.media3.common.Player.Listener: an interface over the real one with its renamed callbacks; each real
// callback calls its renamed one, so a class implementing D_2 can be passed to Player.addListener.
// Only D (onIsPlayingChanged), e (onPlaybackStateChanged) and g (onVideoSizeChanged) carry behaviour at their call
// sites (VideoPlayerListener); the other callbacks are empty there, and which real callback each stands for is a
// guess from its argument types (the empty bodies do not tell the Int, Boolean and single-object callbacks apart).
package W2

import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.Cue
import androidx.media3.common.text.CueGroup

interface D_2 : Player.Listener {
    /** onAvailableCommandsChanged */
    fun A(events: B_2) {}
    /** onTracksChanged */
    fun C(event: O_2) {}
    /** onIsPlayingChanged */
    fun D(value: Boolean) {}
    /** onRepeatModeChanged */
    fun a(index: Int) {}
    /** onIsLoadingChanged */
    fun c(value: Boolean) {}
    /** onDeviceVolumeChanged(volume, muted) */
    fun d(index: Int, value: Boolean) {}
    /** onPlaybackStateChanged */
    fun e(playbackState: Int) {}
    /** onPlaybackParametersChanged */
    fun f(events: A_2) {}
    /** onVideoSizeChanged */
    fun g(videoSize: T_2) {}
    /** onShuffleModeEnabledChanged */
    fun h(value: Boolean) {}
    /** onMediaMetadataChanged */
    fun i(value: y_2) {}
    /** onPositionDiscontinuity(oldPosition, newPosition, reason), reason first */
    fun k(reason: Int, oldPosition: E_2, newPosition: E_2) {}
    /** onPlaybackSuppressionReasonChanged */
    fun m(index: Int) {}
    /** onAudioSessionIdChanged */
    fun n(index: Int) {}
    /** onMetadata */
    fun o(metadata: Metadata) {}
    /** onRenderedFirstFrame */
    fun p() {}
    /** onSkipSilenceEnabledChanged */
    fun q(value: Boolean) {}
    /** onCues(CueGroup) */
    fun r(value: Y2.c_2) {}
    /** onCues(List<Cue>) */
    fun s(value: List<*>) {}
    /** onTrackSelectionParametersChanged */
    fun t(videoSize: Q_2) {}
    /** onPlayWhenReadyChanged(playWhenReady, reason), reason first */
    fun u(index: Int, value: Boolean) {}
    /** onTimelineChanged */
    fun v(state: w_2, playbackState: Int) {}
    /** onEvents (the player argument dropped) */
    fun w(event: C_2) {}
    /** onPlayerError */
    fun x(error: PlaybackException) {}
    /** onPlayerErrorChanged, only when there is an error */
    fun y(error: PlaybackException) {}
    /** onSurfaceSizeChanged */
    fun z(width: Int, height: Int) {}

    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) = A(availableCommands)
    override fun onTracksChanged(tracks: Tracks) = C(tracks)
    override fun onIsPlayingChanged(isPlaying: Boolean) = D(isPlaying)
    override fun onRepeatModeChanged(repeatMode: Int) = a(repeatMode)
    override fun onIsLoadingChanged(isLoading: Boolean) = c(isLoading)
    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) = d(volume, muted)
    override fun onPlaybackStateChanged(playbackState: Int) = e(playbackState)
    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) = f(playbackParameters)
    override fun onVideoSizeChanged(videoSize: VideoSize) = g(videoSize)
    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) = h(shuffleModeEnabled)
    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) = i(mediaMetadata)
    override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) =
        k(reason, oldPosition, newPosition)
    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) = m(playbackSuppressionReason)
    override fun onAudioSessionIdChanged(audioSessionId: Int) = n(audioSessionId)
    override fun onMetadata(metadata: Metadata) = o(metadata)
    override fun onRenderedFirstFrame() = p()
    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) = q(skipSilenceEnabled)
    override fun onCues(cueGroup: CueGroup) = r(cueGroup)
    @Deprecated("Deprecated in media3")
    override fun onCues(cues: List<Cue>) = s(cues)
    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) = t(parameters)
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) = u(reason, playWhenReady)
    override fun onTimelineChanged(timeline: Timeline, reason: Int) = v(timeline, reason)
    override fun onEvents(player: Player, events: Player.Events) = w(events)
    override fun onPlayerError(error: PlaybackException) = x(error)
    override fun onPlayerErrorChanged(error: PlaybackException?) {
        if (error != null) y(error)
    }
    override fun onSurfaceSizeChanged(width: Int, height: Int) = z(width, height)
}
