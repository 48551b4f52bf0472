/*
 * Holds one whitelisted website and its timestamp, defaulting to an empty string and zero.
 */
package org.syretec.dorsanix.data.database.addedWhitelistWebsite

import androidx.annotation.Keep

@Keep
data class AddWhitelistWebsiteModel(
    var website: String = "",
    val timeStamp: Long = 0
)
