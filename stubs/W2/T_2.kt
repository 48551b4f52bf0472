// Joins androidx.media3.common.VideoSize (g's argument: onVideoSizeChanged, the type of the player's video size)
package W2

typealias T_2 = androidx.media3.common.VideoSize
