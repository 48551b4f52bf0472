// Joins androidx.media3.common.Player.Events (w's argument: onEvents; a guess, see D_2)
package W2

typealias C_2 = androidx.media3.common.Player.Events
