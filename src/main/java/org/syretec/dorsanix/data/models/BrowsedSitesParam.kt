package org.syretec.dorsanix.data.models

import androidx.annotation.Keep

/**
 * One visit to a website on the day starting at [timeStampStartDay]: [countBrowsedSite] true when
 * the site was opened, false when it was blocked.
 */
@Keep
data class BrowsedSitesParam(
    val uid: String,
    val website: String,
    val category: String,
    val countBrowsedSite: Boolean,
    val timeStampStartDay: Long
)
