// Joins androidx.media3.common.Timeline (v's argument: onTimelineChanged; a guess, see D_2)
package W2

typealias w_2 = androidx.media3.common.Timeline
