package org.syretec.dorsanix.data.database.blockStats

/**
 * Room DAO of `block_stats_table`: per item and day, how often it was blocked and visited. The
 * sums return null when no row matches (SQL SUM over nothing).
 */
interface BlockStatsDao {
    /**
     * Counts one event for the item today (local midnight): a blocked event adds 1 to
     * blockedCount, any other 1 to visitCount; the first event of a day creates the row.
     */
    suspend fun insertStat(
        itemName: String?,
        displayName: String?,
        itemType: String?,
        category: String?,
        isBlocked: Boolean,
    )

    /** Rows of one day, newest first. Blocking: call it off the main thread. */
    fun getStatsByStartDay(timeStampStartDay: Long): List<BlockStatsModel>

    /** Rows with timeStamp >= [since], newest first. */
    suspend fun getStatsSince(since: Long): List<BlockStatsModel>

    suspend fun sumBlockedByStartDay(timeStampStartDay: Long): Int?
    suspend fun sumBlockedSince(since: Long): Int?
    suspend fun sumBlockedByCategoryAndStartDay(category: String, timeStampStartDay: Long): Int?
    suspend fun sumBlockedByCategorySince(category: String, since: Long): Int?
    suspend fun sumBlockedByItemTypeAndStartDay(itemType: String, timeStampStartDay: Long): Int?
    suspend fun sumVisitsByItemTypeAndStartDay(itemType: String, timeStampStartDay: Long): Int?
    suspend fun sumBlockedByItemTypeSince(itemType: String, since: Long): Int?
    suspend fun sumVisitsByItemTypeSince(itemType: String, since: Long): Int?
}
