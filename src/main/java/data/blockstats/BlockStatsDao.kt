package data.blockstats

import adapters.DaoInsertAdapter
import adapters.DaoStatementAdapter
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.withTransaction
import org.syretec.dorsanix.data.database.blockStats.BlockStatsModel
import org.syretec.dorsanix.data.database.core.AppDatabase_Impl
import org.koin.core.component.KoinComponent

class BlockStatsDao_Impl(
  @JvmField val __db: AppDatabase_Impl,
) : KoinComponent {
  @JvmField
  val __insertAdapterOfBlockStatsModel: DaoInsertAdapter = DaoInsertAdapter(__db, 9)

  init {
    DaoStatementAdapter(__db, 24)
    DaoStatementAdapter(__db, 25)
  }

  /**
   * The write runs inside a Room transaction, and InsertStatTransaction holds the work.
   */
  suspend fun insertStat(
    itemName: String?,
    displayName: String?,
    itemType: String?,
    category: String?,
    isBlocked: Boolean,
  ): Unit = __db.withTransaction(
      InsertStatTransaction(this, itemName, displayName, itemType, category, isBlocked))

  /**
   * Returns rows for one start-of-day stamp, newest first, and an empty list when none match.
   */
  fun getStatsByStartDay(timeStampStartDay: Long): ArrayList<BlockStatsModel> {
    val _statement = RoomSQLiteQuery.acquire(
        "SELECT * FROM block_stats_table WHERE timeStampStartDay = ? ORDER BY timeStamp DESC", 1)
    _statement.bindLong(1, timeStampStartDay)
    // This query blocks, so it fails fast when called from inside a suspending transaction.
    __db.assertNotSuspendingTransaction()
    val _cursor = query(__db, _statement, false, null)
    try {
      // Indexes are looked up by name once, so table column order does not matter; a missing
      // column throws.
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
      // Sized to the row count so the list does not regrow while rows are read.
      val _result: ArrayList<BlockStatsModel> = ArrayList(_cursor.count)
      while (_cursor.moveToNext()) {
        val _tmpId: Long = _cursor.getLong(_columnIndexOfId)
        val _tmpTimeStamp: Long = _cursor.getLong(_columnIndexOfTimeStamp)
        val _tmpTimeStampStartDay: Long = _cursor.getLong(_columnIndexOfTimeStampStartDay)
        // The text columns can come back null.
        val _tmpItemName = _cursor.getString(_columnIndexOfItemName)
        val _tmpDisplayName = _cursor.getString(_columnIndexOfDisplayName)
        val _tmpItemType = _cursor.getString(_columnIndexOfItemType)
        val _tmpCategory = _cursor.getString(_columnIndexOfCategory)
        // SQLite stores booleans as integers, so any nonzero value reads as true.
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
