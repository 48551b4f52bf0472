package org.syretec.dorsanix.features.scheduleSession.data

import androidx.annotation.Keep

/**
 * One row of `schedule_session_table`. startTime/endTime are "HH:mm" texts, daysOfWeek the
 * selected days as text, apps/websites/keywords the blocked items as text (a JSON list or empty);
 * createdAt/updatedAt are epoch milliseconds. Defaults match the column defaults.
 */
@Keep
data class ScheduleSessionModel(
    val id: String = "",
    val name: String = "",
    val startTime: String = "",
    val endTime: String = "",
    val daysOfWeek: String = "",
    val isEnabled: Boolean = true,
    val apps: String = "",
    val websites: String = "",
    val keywords: String = "",
    val createdAt: Long = 0L,
    val updatedAt: Long = 0L,
)
