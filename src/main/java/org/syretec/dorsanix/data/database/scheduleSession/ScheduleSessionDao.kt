package org.syretec.dorsanix.data.database.scheduleSession

import org.syretec.dorsanix.features.scheduleSession.data.ScheduleSessionModel

/** Room DAO of `schedule_session_table` (rows of [ScheduleSessionModel], keyed by id). */
interface ScheduleSessionDao {
    /** "SELECT * FROM schedule_session_table ORDER BY createdAt DESC" */
    suspend fun getAll(): List<ScheduleSessionModel>

    /** Enabled sessions, newest first. */
    suspend fun getEnabled(): List<ScheduleSessionModel>

    /** Enabled sessions whose daysOfWeek text contains [day]. */
    suspend fun getActiveForDay(day: String): List<ScheduleSessionModel>

    /** The session with [id], or null. */
    suspend fun getById(id: String): ScheduleSessionModel?

    /** Inserts or replaces the session with the same id. */
    suspend fun insert(model: ScheduleSessionModel)

    /** Rewrites every column of the row with the model's id. */
    suspend fun update(model: ScheduleSessionModel)

    suspend fun deleteById(id: String)

    /** Switches one session on or off. */
    suspend fun setEnabled(id: String, enabled: Boolean)
}
