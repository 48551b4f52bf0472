/*
 * Holds five usage counters for a stats page, all zero by default.
 */
package org.syretec.dorsanix.data.models

import androidx.annotation.Keep

@Keep
data class StatePageData(
    val totalVisited: Int = 0,
    val totalOpened: Int = 0,
    val fromCategory: Int = 0,
    val fromBlockList: Int = 0,
    val totalBlocked: Int = 0
)
