/*
 * Records one website's category and blocked state at a timestamp, along with the start of its
 * day.
 */
package org.syretec.dorsanix.data.database.blockWebsiteCount

import androidx.annotation.Keep

@Keep
data class BlockWebsiteCountModel(
    val timeStamp: Long = 0,
    var timeStampStartDay: Long = 0,
    var website: String = "",
    var category: String = "",
    var isBlocked: Boolean = false,
)
