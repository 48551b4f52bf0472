// Joins androidx.media3.common.MediaMetadata (i's argument: onMediaMetadataChanged; a guess, see D_2)
package W2

typealias y_2 = androidx.media3.common.MediaMetadata
