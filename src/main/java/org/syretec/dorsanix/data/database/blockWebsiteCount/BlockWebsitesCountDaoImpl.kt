/*
 * Implements the website event log on a RoomDatabase. updateBlockStatus stamps an event with the
 * current time and its day start, then hands it to insert, which writes through the insertion
 * adapter inside DaoQueries.write. getAll maps every row back by column name, newest first.
 */
package org.syretec.dorsanix.data.database.blockWebsiteCount

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import org.joda.time.DateTime
import org.syretec.dorsanix.data.database.core.DaoQueries
import org.syretec.dorsanix.data.database.core.bool
import org.syretec.dorsanix.data.database.core.long
import org.syretec.dorsanix.data.database.core.str

/** [BlockWebsitesCountDao] over `block_websites_count_table`, the way Room 2.6 generates it. */
class BlockWebsitesCountDaoImpl(@JvmField val database: RoomDatabase) : BlockWebsitesCountDao {
    /**
     * timeStamp is the primary key, so with OR REPLACE two events in the same millisecond leave a
     * single row.
     */
    private val insertAdapter = object : EntityInsertionAdapter<BlockWebsiteCountModel>(database) {
        override fun createQuery() =
            "INSERT OR REPLACE INTO `block_websites_count_table` " +
                "(`timeStamp`,`timeStampStartDay`,`website`,`category`,`isBlocked`) VALUES (?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: BlockWebsiteCountModel) {
            statement.bindLong(1, entity.timeStamp)
            statement.bindLong(2, entity.timeStampStartDay)
            statement.bindString(3, entity.website)
            statement.bindString(4, entity.category)
            // The INTEGER column stores true as 1 and false as 0.
            statement.bindLong(5, if (entity.isBlocked) 1L else 0L)
        }
    }

    val db: RoomDatabase get() = database

    override fun getAll(): List<BlockWebsiteCountModel> =
        DaoQueries.list(database, "SELECT * FROM block_websites_count_table ORDER BY timeStamp DESC") { c ->
            BlockWebsiteCountModel(
                c.long("timeStamp"), c.long("timeStampStartDay"), c.str("website"), c.str("category"),
                c.bool("isBlocked"),
            )
        }

    override suspend fun insert(model: BlockWebsiteCountModel) =
        DaoQueries.write(database) { insertAdapter.insert(model) }

    override suspend fun updateBlockStatus(website: String, isBlocked: Boolean, category: String) {
        // One DateTime feeds both values, so the two cannot straddle midnight. For example, an
        // event at 14:30 local time gets a timeStampStartDay of 00:00 that day in the default
        // zone.
        val now = DateTime()
        insert(BlockWebsiteCountModel(now.millis, now.withTimeAtStartOfDay().millis, website, category, isBlocked))
    }
}
