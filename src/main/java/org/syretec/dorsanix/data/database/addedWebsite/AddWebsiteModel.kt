/*
 * Holds one added website and its timestamp, with defaults allowing construction without
 * arguments.
 */
package org.syretec.dorsanix.data.database.addedWebsite

import androidx.annotation.Keep

@Keep
data class AddWebsiteModel(

    var website: String = "",
    val timeStamp: Long = 0L,
)
