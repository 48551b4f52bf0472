// Joins androidx.media3.common.text.CueGroup (the argument of Player.Listener.onCues, renamed r in W2.D_2)
package Y2

typealias c_2 = androidx.media3.common.text.CueGroup
