/*
 * Implements the focus-session app DAO with Room's own helpers. getAll reads on the calling thread
 * through DaoQueries.list. insertAll and deleteAll run inside DaoQueries.write, so each call is
 * one transaction on Room's transaction executor. Rows come back mapped by column name.
 */
package org.syretec.dorsanix.data.database.focusSessionApp

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import org.syretec.dorsanix.data.database.core.DaoQueries
import org.syretec.dorsanix.data.database.core.long
import org.syretec.dorsanix.data.database.core.str

/** [FocusSessionAppDao] over `focus_session_apps_table`, the way Room 2.6 generates it. */
class FocusSessionAppDaoImpl(@JvmField val database: RoomDatabase) : FocusSessionAppDao {
    /**
     * Builds the INSERT OR REPLACE statement, so a row that conflicts on a unique key is replaced
     * instead of failing the insert.
     */
    private val insertAdapter = object : EntityInsertionAdapter<FocusSessionAppModel>(database) {
        override fun createQuery() =
            "INSERT OR REPLACE INTO `focus_session_apps_table` " +
                "(`timeStamp`,`packageName`,`appName`,`sessionId`,`type`,`websiteUrl`) VALUES (?,?,?,?,?,?)"

        // Binding positions 1 to 6 must follow the column order written in createQuery.
        override fun bind(statement: SupportSQLiteStatement, entity: FocusSessionAppModel) {
            statement.bindLong(1, entity.timeStamp)
            statement.bindString(2, entity.packageName)
            statement.bindString(3, entity.appName)
            statement.bindString(4, entity.sessionId)
            statement.bindString(5, entity.type)
            statement.bindString(6, entity.websiteUrl)
        }
    }

    val db: RoomDatabase get() = database

    override fun getAll(): List<FocusSessionAppModel> =
        DaoQueries.list(database, "SELECT * FROM focus_session_apps_table ORDER BY timeStamp DESC") { c ->
            FocusSessionAppModel(
                c.long("timeStamp"), c.str("packageName"), c.str("appName"), c.str("sessionId"), c.str("type"),
                c.str("websiteUrl"),
            )
        }

    override suspend fun insertAll(models: List<FocusSessionAppModel>) =
        DaoQueries.write(database) { insertAdapter.insert(models) }

    override suspend fun deleteAll() = DaoQueries.write(database) {
        // With no WHERE clause every row is deleted; the changed-row count is dropped and Unit is
        // returned to fit the interface.
        DaoQueries.exec(database, "DELETE FROM focus_session_apps_table")
        Unit
    }
}
