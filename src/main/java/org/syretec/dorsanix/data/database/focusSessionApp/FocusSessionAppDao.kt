package org.syretec.dorsanix.data.database.focusSessionApp

/** Room DAO of `focus_session_apps_table`: the apps and websites of focus sessions. */
interface FocusSessionAppDao {
    /** Every row, newest first. Blocking: call it off the main thread. */
    fun getAll(): List<FocusSessionAppModel>

    /** Inserts or replaces rows with the same timeStamp. */
    suspend fun insertAll(models: List<FocusSessionAppModel>)

    suspend fun deleteAll()
}
