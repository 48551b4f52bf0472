// Joins androidx.media3.common.Tracks (C's argument: onTracksChanged; a guess, see D_2)
package W2

typealias O_2 = androidx.media3.common.Tracks
