package org.syretec.dorsanix.features.scheduleSession.data

import androidx.annotation.Keep

/**
 * A day a schedule session runs on, Monday first. Schedules store the days as comma-separated
 * enum names ([name]); [shortName] is the three-letter label shown on the day chips.
 */
@Keep
enum class DayOfWeek(val shortName: String) {
    MONDAY("Mon"),
    TUESDAY("Tue"),
    WEDNESDAY("Wed"),
    THURSDAY("Thu"),
    FRIDAY("Fri"),
    SATURDAY("Sat"),
    SUNDAY("Sun"),
}
