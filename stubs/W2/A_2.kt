// Joins androidx.media3.common.PlaybackParameters (f's argument: onPlaybackParametersChanged; a guess, see D_2)
package W2

typealias A_2 = androidx.media3.common.PlaybackParameters
