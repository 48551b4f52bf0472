/*
 * Room-backed access to a table of per-item block statistics; insertStat keeps one row per item
 * name, item type and start-of-day key. Its write transaction either raises a counter on that
 * day's row or inserts a new row through the insertion adapter. The read methods map rows to
 * BlockStatsModel or return SQL sums. Every suspend method goes through DaoQueries, while
 * getStatsByStartDay queries on the calling thread with Room's own cursor helpers.
 */
package data.blockstats

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import org.joda.time.DateTime
import org.syretec.dorsanix.data.database.blockStats.BlockStatsModel
import org.syretec.dorsanix.data.database.core.DaoQueries
import org.syretec.dorsanix.data.database.core.long
import org.syretec.dorsanix.data.database.core.int

/** The block-stats DAO under the name this package uses. */
typealias BlockStatsDao = org.syretec.dorsanix.data.database.blockStats.BlockStatsDao

/**
 * Holds the RoomDatabase that every query and the insertion adapter use.
 */
class BlockStatsDao_Impl(
  @JvmField val __db: RoomDatabase,
) : BlockStatsDao {
  /**
   * Insert statement for a whole BlockStatsModel. nullif(?, 0) turns an id of 0 into NULL so
   * SQLite assigns a new row id, and OR ABORT makes a constraint conflict fail the statement.
   */
  @JvmField
  val __insertAdapterOfBlockStatsModel: EntityInsertionAdapter<BlockStatsModel> =
      object : EntityInsertionAdapter<BlockStatsModel>(__db) {
    override fun createQuery(): String =
        "INSERT OR ABORT INTO `block_stats_table` (`id`,`timeStamp`,`timeStampStartDay`,`itemName`," +
            "`displayName`,`itemType`,`category`,`isBlocked`,`blockedCount`,`visitCount`) " +
            "VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)"

    // Binding positions 1 to 10 follow the column order in createQuery; isBlocked is stored as 1
    // or 0.
    override fun bind(statement: SupportSQLiteStatement, entity: BlockStatsModel) {
      statement.bindLong(1, entity.id)
      statement.bindLong(2, entity.timeStamp)
      statement.bindLong(3, entity.timeStampStartDay)
      statement.bindString(4, entity.itemName)
      statement.bindString(5, entity.displayName)
      statement.bindString(6, entity.itemType)
      statement.bindString(7, entity.category)
      statement.bindLong(8, if (entity.isBlocked) 1L else 0L)
      statement.bindLong(9, entity.blockedCount.toLong())
      statement.bindLong(10, entity.visitCount.toLong())
    }
  }

  /**
   * Both accessors return the same database as __db.
   */
  val db: RoomDatabase get() = __db
  val database: RoomDatabase get() = __db

  /**
   * The write runs inside one Room transaction: the item's row of today is found by name and
   * type and its counter raised, or a new row is inserted.
   */
  override suspend fun insertStat(
    itemName: String?,
    displayName: String?,
    itemType: String?,
    category: String?,
    isBlocked: Boolean,
  ): Unit = DaoQueries.write(__db) {
    val now = DateTime()
    // Start of the current day in the default time zone serves as the day key, so an event just
    // after midnight starts a new row.
    val day = now.withTimeAtStartOfDay().millis
    // A null name or type becomes an empty string, so the lookup and the insert use the same
    // values.
    val name = itemName ?: ""
    val type = itemType ?: ""
    val existingId = DaoQueries.list(__db,
        "SELECT id FROM block_stats_table WHERE itemName = ? AND itemType = ? AND timeStampStartDay = ? LIMIT 1",
        name, type, day) { it.getLong(0) }.firstOrNull()
    if (existingId == null) {
      // A first event sets exactly one counter to 1: a blocked event gives blockedCount 1 and
      // visitCount 0, any other gives 0 and 1.
      __insertAdapterOfBlockStatsModel.insert(BlockStatsModel(0, now.millis, day, name, displayName ?: "", type,
          category ?: "", isBlocked, if (isBlocked) 1 else 0, if (isBlocked) 0 else 1))
    } else {
      // Adds 1 to exactly one counter and overwrites timeStamp and isBlocked with this event's
      // values, so the row reflects the latest event; displayName and category keep their first
      // stored values.
      DaoQueries.exec(__db,
          "UPDATE block_stats_table SET blockedCount = blockedCount + ?, visitCount = visitCount + ?, " +
              "timeStamp = ?, isBlocked = ? WHERE id = ?",
          if (isBlocked) 1 else 0, if (isBlocked) 0 else 1, now.millis, isBlocked, existingId)
    }
    Unit
  }

  /**
   * Maps the current cursor row to a model by column name; isBlocked is true for any non-zero
   * value.
   */
  private fun row(c: android.database.Cursor) = BlockStatsModel(c.long("id"), c.long("timeStamp"),
      c.long("timeStampStartDay"), c.getString(c.getColumnIndexOrThrow("itemName")),
      c.getString(c.getColumnIndexOrThrow("displayName")), c.getString(c.getColumnIndexOrThrow("itemType")),
      c.getString(c.getColumnIndexOrThrow("category")), c.int("isBlocked") != 0, c.int("blockedCount"),
      c.int("visitCount"))

  /**
   * since is inclusive, and rows come newest first by last-update time.
   */
  override suspend fun getStatsSince(since: Long): List<BlockStatsModel> = DaoQueries.read(__db) {
    DaoQueries.list(__db, "SELECT * FROM block_stats_table WHERE timeStamp >= ? ORDER BY timeStamp DESC", since,
        row = ::row)
  }

  /**
   * SQLite's SUM yields NULL rather than 0 when no row matches, so these sums come back as a
   * nullable Int.
   */
  private suspend fun sum(sql: String, vararg args: Any?): Int? =
      DaoQueries.read(__db) { DaoQueries.intOrNull(__db, sql, *args) }

  /**
   * The StartDay variants match the exact day key.
   */
  override suspend fun sumBlockedByStartDay(timeStampStartDay: Long): Int? =
      sum("SELECT SUM(blockedCount) FROM block_stats_table WHERE timeStampStartDay = ?", timeStampStartDay)

  /**
   * The Since variants filter on timeStamp, which insertStat refreshes on each event. A row
   * therefore counts when its latest event is at or after since, and all of its counts are
   * included.
   */
  override suspend fun sumBlockedSince(since: Long): Int? =
      sum("SELECT SUM(blockedCount) FROM block_stats_table WHERE timeStamp >= ?", since)

  override suspend fun sumBlockedByCategoryAndStartDay(category: String, timeStampStartDay: Long): Int? =
      sum("SELECT SUM(blockedCount) FROM block_stats_table WHERE category = ? AND timeStampStartDay = ?",
          category, timeStampStartDay)

  override suspend fun sumBlockedByCategorySince(category: String, since: Long): Int? =
      sum("SELECT SUM(blockedCount) FROM block_stats_table WHERE category = ? AND timeStamp >= ?", category, since)

  override suspend fun sumBlockedByItemTypeAndStartDay(itemType: String, timeStampStartDay: Long): Int? =
      sum("SELECT SUM(blockedCount) FROM block_stats_table WHERE itemType = ? AND timeStampStartDay = ?",
          itemType, timeStampStartDay)

  override suspend fun sumVisitsByItemTypeAndStartDay(itemType: String, timeStampStartDay: Long): Int? =
      sum("SELECT SUM(visitCount) FROM block_stats_table WHERE itemType = ? AND timeStampStartDay = ?",
          itemType, timeStampStartDay)

  override suspend fun sumBlockedByItemTypeSince(itemType: String, since: Long): Int? =
      sum("SELECT SUM(blockedCount) FROM block_stats_table WHERE itemType = ? AND timeStamp >= ?", itemType, since)

  override suspend fun sumVisitsByItemTypeSince(itemType: String, since: Long): Int? =
      sum("SELECT SUM(visitCount) FROM block_stats_table WHERE itemType = ? AND timeStamp >= ?", itemType, since)

  /**
   * Blocking read that does not use DaoQueries: it runs on the calling thread and maps rows as row
   * does, but resolves the column indices once before the loop.
   */
  override fun getStatsByStartDay(timeStampStartDay: Long): ArrayList<BlockStatsModel> {
    val _statement = RoomSQLiteQuery.acquire(
        "SELECT * FROM block_stats_table WHERE timeStampStartDay = ? ORDER BY timeStamp DESC", 1)
    _statement.bindLong(1, timeStampStartDay)
    // Room throws here if this is called from within a suspending transaction, since this blocking
    // query cannot join it.
    __db.assertNotSuspendingTransaction()
    val _cursor = query(__db, _statement, false, null)
    try {
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _columnIndexOfTimeStamp: Int = getColumnIndexOrThrow(_cursor, "timeStamp")
      val _columnIndexOfTimeStampStartDay: Int = getColumnIndexOrThrow(_cursor, "timeStampStartDay")
      val _columnIndexOfItemName: Int = getColumnIndexOrThrow(_cursor, "itemName")
      val _columnIndexOfDisplayName: Int = getColumnIndexOrThrow(_cursor, "displayName")
      val _columnIndexOfItemType: Int = getColumnIndexOrThrow(_cursor, "itemType")
      val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_cursor, "category")
      val _columnIndexOfIsBlocked: Int = getColumnIndexOrThrow(_cursor, "isBlocked")
      val _columnIndexOfBlockedCount: Int = getColumnIndexOrThrow(_cursor, "blockedCount")
      val _columnIndexOfVisitCount: Int = getColumnIndexOrThrow(_cursor, "visitCount")
      // Capacity is preset to the cursor's row count.
      val _result: ArrayList<BlockStatsModel> = ArrayList(_cursor.count)
      while (_cursor.moveToNext()) {
        val _tmpId: Long = _cursor.getLong(_columnIndexOfId)
        val _tmpTimeStamp: Long = _cursor.getLong(_columnIndexOfTimeStamp)
        val _tmpTimeStampStartDay: Long = _cursor.getLong(_columnIndexOfTimeStampStartDay)
        val _tmpItemName = _cursor.getString(_columnIndexOfItemName)
        val _tmpDisplayName = _cursor.getString(_columnIndexOfDisplayName)
        val _tmpItemType = _cursor.getString(_columnIndexOfItemType)
        val _tmpCategory = _cursor.getString(_columnIndexOfCategory)
        val _tmpIsBlocked: Boolean = _cursor.getInt(_columnIndexOfIsBlocked) != 0
        val _tmpBlockedCount: Int = _cursor.getInt(_columnIndexOfBlockedCount)
        val _tmpVisitCount: Int = _cursor.getInt(_columnIndexOfVisitCount)
        _result.add(BlockStatsModel(_tmpId, _tmpTimeStamp, _tmpTimeStampStartDay, _tmpItemName,
            _tmpDisplayName, _tmpItemType, _tmpCategory, _tmpIsBlocked, _tmpBlockedCount,
            _tmpVisitCount))
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }
}
