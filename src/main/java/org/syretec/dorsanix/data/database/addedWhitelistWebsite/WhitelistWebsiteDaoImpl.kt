/*
 * Implements the whitelist-websites DAO on a RoomDatabase by pairing an insertion adapter for
 * writes with DaoQueries helpers for reads and deletes. getAll and getAllFlow run the same
 * newest-first query, and row turns each cursor row into an AddWhitelistWebsiteModel by column
 * name. insertWhitelistWebsite, insertAll and deleteWhitelistWebsite each run inside
 * DaoQueries.write, and getCount runs inside DaoQueries.read.
 */
package org.syretec.dorsanix.data.database.addedWhitelistWebsite

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import kotlinx.coroutines.flow.Flow
import org.syretec.dorsanix.data.database.core.DaoQueries
import org.syretec.dorsanix.data.database.core.long
import org.syretec.dorsanix.data.database.core.str

/** [WhitelistWebsiteDao] over `added_whitelist_websites_table`, written the way Room 2.6 generates it. */
class WhitelistWebsiteDaoImpl(@JvmField val database: RoomDatabase) : WhitelistWebsiteDao {
    /**
     * The website column is the primary key, so with OR REPLACE, whitelisting a website a second
     * time keeps one row and updates its timeStamp.
     */
    private val insertAdapter = object : EntityInsertionAdapter<AddWhitelistWebsiteModel>(database) {
        override fun createQuery() =
            "INSERT OR REPLACE INTO `added_whitelist_websites_table` (`website`,`timeStamp`) VALUES (?,?)"

        // Binding positions start at 1 and match the placeholders in createQuery: website first,
        // then timeStamp.
        override fun bind(statement: SupportSQLiteStatement, entity: AddWhitelistWebsiteModel) {
            statement.bindString(1, entity.website)
            statement.bindLong(2, entity.timeStamp)
        }
    }

    val db: RoomDatabase get() = database

    /**
     * Reads by column name rather than position, so added or reordered columns do not shift the
     * values.
     */
    private fun row(c: android.database.Cursor) = AddWhitelistWebsiteModel(c.str("website"), c.long("timeStamp"))

    override fun getAll(): List<AddWhitelistWebsiteModel> =
        DaoQueries.list(database, "SELECT * FROM added_whitelist_websites_table ORDER BY timeStamp DESC", row = ::row)

    override fun getAllFlow(): Flow<List<AddWhitelistWebsiteModel>> =
        DaoQueries.observeList(database, arrayOf("added_whitelist_websites_table"), "SELECT * FROM added_whitelist_websites_table ORDER BY timeStamp DESC", row = ::row)

    /**
     * An empty table counts 0. The fallback only applies when intOrNull gives no value.
     */
    override suspend fun getCount(): Int = DaoQueries.read(database) {
        DaoQueries.intOrNull(database, "SELECT COUNT(`website`) FROM added_whitelist_websites_table") ?: 0
    }

    override suspend fun insertWhitelistWebsite(model: AddWhitelistWebsiteModel) = DaoQueries.write(database) { insertAdapter.insert(model) }

    override suspend fun insertAll(models: List<AddWhitelistWebsiteModel>) = DaoQueries.write(database) { insertAdapter.insert(models) }

    override suspend fun deleteWhitelistWebsite(website: String) = DaoQueries.write(database) {
        DaoQueries.exec(database, "DELETE FROM added_whitelist_websites_table WHERE website = ?", website)
        // Turns the body's value into Unit to match the declared return type.
        Unit
    }
}
