/*
 * Implements the added-websites DAO directly on a RoomDatabase: writes go through one insertion
 * adapter, and reads go through DaoQueries helpers. Both list reads share one newest-first query.
 * The row function turns each cursor row into an AddWebsiteModel by column name, so the column
 * order in the table does not matter. Writes run inside DaoQueries.write, and the count runs
 * inside DaoQueries.read.
 */
package org.syretec.dorsanix.data.database.addedWebsite

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import kotlinx.coroutines.flow.Flow
import org.syretec.dorsanix.data.database.core.DaoQueries
import org.syretec.dorsanix.data.database.core.long
import org.syretec.dorsanix.data.database.core.str

/** [AddedWebsiteDao] over `added_websites_table`, written the way Room 2.6 generates it. */
class AddedWebsiteDaoImpl(@JvmField val database: RoomDatabase) : AddedWebsiteDao {
    /**
     * OR REPLACE works on the website primary key, so saving a website again overwrites its
     * timeStamp instead of failing.
     */
    private val insertAdapter = object : EntityInsertionAdapter<AddWebsiteModel>(database) {
        override fun createQuery() =
            "INSERT OR REPLACE INTO `added_websites_table` (`website`,`timeStamp`) VALUES (?,?)"

        // Indices are 1-based and must follow the column order in createQuery.
        override fun bind(statement: SupportSQLiteStatement, entity: AddWebsiteModel) {
            statement.bindString(1, entity.website)
            statement.bindLong(2, entity.timeStamp)
        }
    }

    val db: RoomDatabase get() = database

    private fun row(c: android.database.Cursor) = AddWebsiteModel(c.str("website"), c.long("timeStamp"))

    override fun getAll(): List<AddWebsiteModel> =
        DaoQueries.list(database, "SELECT * FROM added_websites_table ORDER BY timeStamp DESC", row = ::row)

    override fun getAllFlow(): Flow<List<AddWebsiteModel>> =
        DaoQueries.observeList(database, arrayOf("added_websites_table"), "SELECT * FROM added_websites_table ORDER BY timeStamp DESC", row = ::row)

    /**
     * COUNT yields 0 on an empty table, so the ?: 0 only covers intOrNull returning no value.
     */
    override suspend fun getCount(): Int = DaoQueries.read(database) {
        DaoQueries.intOrNull(database, "SELECT COUNT(`website`) FROM added_websites_table") ?: 0
    }

    override suspend fun insert(model: AddWebsiteModel) = DaoQueries.write(database) { insertAdapter.insert(model) }

    override suspend fun insertAll(models: List<AddWebsiteModel>) = DaoQueries.write(database) { insertAdapter.insert(models) }

    override suspend fun deleteByWebsiteName(website: String) = DaoQueries.write(database) {
        DaoQueries.exec(database, "DELETE FROM added_websites_table WHERE website = ?", website)
        // Discards exec's result so the body returns Unit, as the interface declares.
        Unit
    }
}
