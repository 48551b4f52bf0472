// Joins androidx.media3.common.Player.PositionInfo (k's arguments: onPositionDiscontinuity)
package W2

typealias E_2 = androidx.media3.common.Player.PositionInfo
