package org.syretec.dorsanix.data.database.blockWebsiteCount

/** Room DAO of `block_websites_count_table`: one row per blocked or visited website event. */
interface BlockWebsitesCountDao {
    /** Every row, newest first. Blocking: call it off the main thread. */
    fun getAll(): List<BlockWebsiteCountModel>

    /** Inserts or replaces the row with the same timeStamp. */
    suspend fun insert(model: BlockWebsiteCountModel)

    /**
     * Records one event for [website] now: timeStamp = now, timeStampStartDay = today's local
     * midnight.
     */
    suspend fun updateBlockStatus(website: String, isBlocked: Boolean, category: String)
}
