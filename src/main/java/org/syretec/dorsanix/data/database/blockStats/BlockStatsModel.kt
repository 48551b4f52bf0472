/*
 * Holds one item's block record: its names, type, category, blocked flag, and block and visit
 * counts for a timestamp's day.
 */
package org.syretec.dorsanix.data.database.blockStats

import androidx.annotation.Keep

@Keep
data class BlockStatsModel(
    val id: Long = 0,
    val timeStamp: Long = 0,
    var timeStampStartDay: Long = 0,
    var itemName: String = "",
    var displayName: String = "",
    var itemType: String = "",
    var category: String = "",
    var isBlocked: Boolean = false,
    var blockedCount: Int = 0,
    var visitCount: Int = 0
)
