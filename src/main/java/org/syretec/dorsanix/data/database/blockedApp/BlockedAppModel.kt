/*
 * Holds one blocked app's package, display name and timestamp; every field has a default, so
 * Kotlin also generates a no-argument constructor.
 */
package org.syretec.dorsanix.data.database.blockedApp

import androidx.annotation.Keep

@Keep
data class BlockedAppModel(
    var packageName: String = "",

    var appName: String = "",

    val timeStamp: Long = 0
)
