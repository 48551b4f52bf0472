/*
 * Implements the blocked-apps DAO on a RoomDatabase: inserts use one insertion adapter, and every
 * other call goes through DaoQueries. Both list reads share one query sorted newest first, and row
 * rebuilds a BlockedAppModel from the packageName, appName and timeStamp columns by name. Inserts
 * and the delete run inside DaoQueries.write, and getCount runs inside DaoQueries.read.
 */
package org.syretec.dorsanix.data.database.blockedApp

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import kotlinx.coroutines.flow.Flow
import org.syretec.dorsanix.data.database.core.DaoQueries
import org.syretec.dorsanix.data.database.core.long
import org.syretec.dorsanix.data.database.core.str

/** [BlockedAppDao] over `blocked_apps_table`, written the way Room 2.6 generates it. */
class BlockedAppDaoImpl(@JvmField val database: RoomDatabase) : BlockedAppDao {
    /**
     * packageName is the primary key, so blocking an app again replaces its row, and a changed
     * appName or timeStamp overwrites the old one.
     */
    private val insertAdapter = object : EntityInsertionAdapter<BlockedAppModel>(database) {
        override fun createQuery() =
            "INSERT OR REPLACE INTO `blocked_apps_table` (`packageName`,`appName`,`timeStamp`) VALUES (?,?,?)"

        // Positions 1 to 3 follow the column list in createQuery, so reordering one side alone
        // would mix up the stored values.
        override fun bind(statement: SupportSQLiteStatement, entity: BlockedAppModel) {
            statement.bindString(1, entity.packageName)
            statement.bindString(2, entity.appName)
            statement.bindLong(3, entity.timeStamp)
        }
    }

    val db: RoomDatabase get() = database

    /**
     * Reads by column name, so the table's column order does not matter.
     */
    private fun row(c: android.database.Cursor) = BlockedAppModel(c.str("packageName"), c.str("appName"), c.long("timeStamp"))

    override fun getAll(): List<BlockedAppModel> =
        DaoQueries.list(database, "SELECT * FROM blocked_apps_table ORDER BY timeStamp DESC", row = ::row)

    override fun getAllFlow(): Flow<List<BlockedAppModel>> =
        DaoQueries.observeList(database, arrayOf("blocked_apps_table"), "SELECT * FROM blocked_apps_table ORDER BY timeStamp DESC", row = ::row)

    /**
     * COUNT gives 0 for an empty table, and the ?: 0 covers intOrNull returning no value.
     */
    override suspend fun getCount(): Int = DaoQueries.read(database) {
        DaoQueries.intOrNull(database, "SELECT COUNT(`packageName`) FROM blocked_apps_table") ?: 0
    }

    override suspend fun insert(model: BlockedAppModel) = DaoQueries.write(database) { insertAdapter.insert(model) }

    override suspend fun insertAll(models: List<BlockedAppModel>) = DaoQueries.write(database) { insertAdapter.insert(models) }

    override suspend fun deleteByAppPackage(packageName: String) = DaoQueries.write(database) {
        DaoQueries.exec(database, "DELETE FROM blocked_apps_table WHERE packageName = ?", packageName)
        // Makes the write block return Unit, as the interface expects.
        Unit
    }
}
