package org.syretec.dorsanix.features.scheduleSession.data

import java.util.Calendar

/**
 * A daily time window of a schedule, from [startHour]:[startMinute] (inclusive) to
 * [endHour]:[endMinute] (exclusive), in 24-hour time. An end at or before the start is an
 * overnight window (e.g. 22:00 to 06:00); equal start and end cover the whole day.
 * Hours must be 0..23 and minutes 0..59, or the constructor throws IllegalArgumentException.
 */
data class TimeSlot(
    val startHour: Int,
    val startMinute: Int,
    val endHour: Int,
    val endMinute: Int,
) {
    init {
        require(startHour in 0..23 && endHour in 0..23) { "Hour out of range: $startHour, $endHour" }
        require(startMinute in 0..59 && endMinute in 0..59) { "Minute out of range: $startMinute, $endMinute" }
    }

    /** Start as minutes after midnight. */
    val startMinutes: Int get() = startHour * 60 + startMinute

    /** End as minutes after midnight. */
    val endMinutes: Int get() = endHour * 60 + endMinute

    /** Whether [minuteOfDay] (minutes after midnight) lies in this window. */
    fun contains(minuteOfDay: Int): Boolean =
        if (startMinutes < endMinutes) {
            minuteOfDay >= startMinutes && minuteOfDay < endMinutes
        } else {
            // Overnight: from the start to midnight, then from midnight to the end.
            minuteOfDay >= startMinutes || minuteOfDay < endMinutes
        }

    /** Whether the device's current local time lies in this window. */
    fun isCurrentTimeInRange(): Boolean {
        val now = Calendar.getInstance()
        return contains(now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE))
    }
}
