/*
 * Implements the whitelisted-app DAO by hand. getAll reads on the calling thread, and getAllFlow
 * re-runs its query whenever whitelisted_apps_table changes. The suspend methods run on Room's
 * executors, and the writes go through DaoQueries.write inside one transaction. All reads share
 * row, which maps columns by name.
 */
package org.syretec.dorsanix.data.database.whitelistedApp

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import kotlinx.coroutines.flow.Flow
import org.syretec.dorsanix.data.database.core.DaoQueries
import org.syretec.dorsanix.data.database.core.long
import org.syretec.dorsanix.data.database.core.str

/** [WhitelistedAppDao] over `whitelisted_apps_table`, written the way Room 2.6 generates it. */
class WhitelistedAppDaoImpl(@JvmField val database: RoomDatabase) : WhitelistedAppDao {
    private val insertAdapter = object : EntityInsertionAdapter<WhitelistedAppModel>(database) {
        override fun createQuery() =
            "INSERT OR REPLACE INTO `whitelisted_apps_table` (`packageName`,`appName`,`timeStamp`) VALUES (?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: WhitelistedAppModel) {
            statement.bindString(1, entity.packageName)
            statement.bindString(2, entity.appName)
            statement.bindLong(3, entity.timeStamp)
        }
    }

    val db: RoomDatabase get() = database

    private fun row(c: android.database.Cursor) = WhitelistedAppModel(c.str("packageName"), c.str("appName"), c.long("timeStamp"))

    override fun getAll(): List<WhitelistedAppModel> =
        DaoQueries.list(database, "SELECT * FROM whitelisted_apps_table ORDER BY timeStamp DESC", row = ::row)

    /**
     * Only whitelisted_apps_table is observed. The statement is acquired once and reused for each
     * re-run of the query.
     */
    override fun getAllFlow(): Flow<List<WhitelistedAppModel>> =
        DaoQueries.observeList(database, arrayOf("whitelisted_apps_table"), "SELECT * FROM whitelisted_apps_table ORDER BY timeStamp DESC", row = ::row)

    /**
     * COUNT returns one row even for an empty table, so the query itself yields 0; the elvis only
     * covers a null from intOrNull.
     */
    override suspend fun getCount(): Int = DaoQueries.read(database) {
        DaoQueries.intOrNull(database, "SELECT COUNT(`packageName`) FROM whitelisted_apps_table") ?: 0
    }

    override suspend fun insert(model: WhitelistedAppModel) = DaoQueries.write(database) { insertAdapter.insert(model) }

    /**
     * A single transaction covers the whole list, so an exception partway rolls back every row of
     * the call.
     */
    override suspend fun insertAll(models: List<WhitelistedAppModel>) = DaoQueries.write(database) { insertAdapter.insert(models) }

    override suspend fun deleteWhitelistApp(packageName: String) = DaoQueries.write(database) {
        DaoQueries.exec(database, "DELETE FROM whitelisted_apps_table WHERE packageName = ?", packageName)
        Unit
    }
}
