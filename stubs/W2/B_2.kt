// Joins androidx.media3.common.Player.Commands (A's argument: onAvailableCommandsChanged; a guess, see D_2)
package W2

typealias B_2 = androidx.media3.common.Player.Commands
