/*
 * The backend's browsing-stats payload: per-site entries plus totalVisited and totalBlocked
 * counts, every field optional.
 */
package org.syretec.dorsanix.data.models

import androidx.annotation.Keep

@Keep
data class BrowsedSitesData(
    val info: String? = null,
    val uid: String? = null,
    val utcZeroHour: Long? = null,
    val sites: List<BrowsedSiteInfo>? = null,
    val totalVisited: Int? = null,
    val totalBlocked: Int? = null
)
