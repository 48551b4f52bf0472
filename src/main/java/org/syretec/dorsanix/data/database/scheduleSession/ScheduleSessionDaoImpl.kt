/*
 * Implements the schedule-session DAO with Room's building blocks. Each read wraps DaoQueries.list
 * in DaoQueries.read, so it runs on Room's query executor. Each write runs in DaoQueries.write as
 * a single transaction. The insertion and update adapters share bindAll, which fixes the order of
 * the eleven columns, and row maps a cursor back to ScheduleSessionModel by column name.
 */
package org.syretec.dorsanix.data.database.scheduleSession

import android.database.Cursor
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import org.syretec.dorsanix.data.database.core.DaoQueries
import org.syretec.dorsanix.data.database.core.bool
import org.syretec.dorsanix.data.database.core.long
import org.syretec.dorsanix.data.database.core.str
import org.syretec.dorsanix.features.scheduleSession.data.ScheduleSessionModel

/** [ScheduleSessionDao] over `schedule_session_table`, the way Room 2.6 generates it. */
class ScheduleSessionDaoImpl(@JvmField val database: RoomDatabase) : ScheduleSessionDao {
    @JvmField
    val insertionAdapter = object : EntityInsertionAdapter<ScheduleSessionModel>(database) {
        override fun createQuery() =
            "INSERT OR REPLACE INTO `schedule_session_table` (`id`,`name`,`startTime`,`endTime`,`daysOfWeek`," +
                "`isEnabled`,`apps`,`websites`,`keywords`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: ScheduleSessionModel) =
            bindAll(statement, entity)
    }

    @JvmField
    val updateAdapter = object : EntityDeletionOrUpdateAdapter<ScheduleSessionModel>(database) {
        // With UPDATE OR ABORT, a constraint conflict throws out of handle. DaoQueries.write then
        // ends the transaction without marking it successful, so the write rolls back.
        override fun createQuery() =
            "UPDATE OR ABORT `schedule_session_table` SET `id` = ?,`name` = ?,`startTime` = ?,`endTime` = ?," +
                "`daysOfWeek` = ?,`isEnabled` = ?,`apps` = ?,`websites` = ?,`keywords` = ?,`createdAt` = ?," +
                "`updatedAt` = ? WHERE `id` = ?"

        override fun bind(statement: SupportSQLiteStatement, entity: ScheduleSessionModel) {
            bindAll(statement, entity)
            // The twelfth placeholder is the WHERE id. It gets the same id as position 1, so the
            // row is found by the model's own id.
            statement.bindString(12, entity.id)
        }
    }

    val db: RoomDatabase get() = database

    /**
     * Used by both adapters. isEnabled is stored as 1 or 0, and createdAt and updatedAt are stored
     * as longs.
     */
    private fun bindAll(statement: SupportSQLiteStatement, entity: ScheduleSessionModel) {
        statement.bindString(1, entity.id)
        statement.bindString(2, entity.name)
        statement.bindString(3, entity.startTime)
        statement.bindString(4, entity.endTime)
        statement.bindString(5, entity.daysOfWeek)
        statement.bindLong(6, if (entity.isEnabled) 1L else 0L)
        statement.bindString(7, entity.apps)
        statement.bindString(8, entity.websites)
        statement.bindString(9, entity.keywords)
        statement.bindLong(10, entity.createdAt)
        statement.bindLong(11, entity.updatedAt)
    }

    private fun row(c: Cursor) = ScheduleSessionModel(
        c.str("id"), c.str("name"), c.str("startTime"), c.str("endTime"), c.str("daysOfWeek"), c.bool("isEnabled"),
        c.str("apps"), c.str("websites"), c.str("keywords"), c.long("createdAt"), c.long("updatedAt"),
    )

    override suspend fun getAll(): List<ScheduleSessionModel> = DaoQueries.read(database) {
        DaoQueries.list(database, "SELECT * FROM schedule_session_table ORDER BY createdAt DESC", row = ::row)
    }

    override suspend fun getEnabled(): List<ScheduleSessionModel> = DaoQueries.read(database) {
        DaoQueries.list(
            database, "SELECT * FROM schedule_session_table WHERE isEnabled = 1 ORDER BY createdAt DESC", row = ::row,
        )
    }

    /**
     * Matches day as a substring of the daysOfWeek text, so day "Mon" also matches a row holding
     * "Monday". There is no ORDER BY, so rows come back in no stated order.
     */
    override suspend fun getActiveForDay(day: String): List<ScheduleSessionModel> = DaoQueries.read(database) {
        DaoQueries.list(
            database,
            "SELECT * FROM schedule_session_table WHERE isEnabled = 1 AND daysOfWeek LIKE '%' || ? || '%'",
            day,
            row = ::row,
        )
    }

    /**
     * Reads every matching row and keeps the first one; when nothing matches, the list is empty
     * and null is returned.
     */
    override suspend fun getById(id: String): ScheduleSessionModel? = DaoQueries.read(database) {
        DaoQueries.list(database, "SELECT * FROM schedule_session_table WHERE id = ?", id, row = ::row).firstOrNull()
    }

    override suspend fun insert(model: ScheduleSessionModel) =
        DaoQueries.write(database) { insertionAdapter.insert(model) }

    /**
     * handle returns the updated-row count, which is dropped here; an id with no row updates
     * nothing and does not throw.
     */
    override suspend fun update(model: ScheduleSessionModel) = DaoQueries.write(database) {
        updateAdapter.handle(model)
        Unit
    }

    override suspend fun deleteById(id: String) = DaoQueries.write(database) {
        DaoQueries.exec(database, "DELETE FROM schedule_session_table WHERE id = ?", id)
        Unit
    }

    /**
     * Binds enabled as 1 or 0 through DaoQueries.exec and stamps updatedAt with the current epoch
     * milliseconds; an unknown id changes no row.
     */
    override suspend fun setEnabled(id: String, enabled: Boolean) = DaoQueries.write(database) {
        DaoQueries.exec(database, "UPDATE schedule_session_table SET isEnabled = ?, updatedAt = ? WHERE id = ?",
            enabled, System.currentTimeMillis(), id)
        Unit
    }
}
