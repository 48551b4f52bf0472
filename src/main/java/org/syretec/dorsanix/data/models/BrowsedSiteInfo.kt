package org.syretec.dorsanix.data.models

import androidx.annotation.Keep

/** One website's visits summed over the requested days; lastVisitedAt in epoch milliseconds. */
@Keep
data class BrowsedSiteInfo(
    val website: String? = null,
    val category: String? = null,
    val visitCount: Int? = null,
    val openedCount: Int? = null,
    val blockedCount: Int? = null,
    val lastVisitedAt: Long? = null
)
