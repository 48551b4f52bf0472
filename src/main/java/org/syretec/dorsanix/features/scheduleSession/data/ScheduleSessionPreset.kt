package org.syretec.dorsanix.features.scheduleSession.data

import androidx.annotation.Keep

/**
 * A ready-made schedule the user can pick: id (used in the analytics event name), name,
 * "HH:mm" start and end, the days it runs (this package's DayOfWeek), an emoji icon and a one-line description.
 */
@Keep
data class ScheduleSessionPreset(
    val id: String,
    val name: String,
    val startTime: String,
    val endTime: String,
    val daysOfWeek: List<DayOfWeek>,
    val icon: String,
    val description: String,
)
