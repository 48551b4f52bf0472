/*
 * Holds one whitelisted app, in the same shape as the blocked-app record.
 */
package org.syretec.dorsanix.data.database.whitelistedApp

import androidx.annotation.Keep

@Keep
data class WhitelistedAppModel(
    var packageName: String = "",

    var appName: String = "",

    val timeStamp: Long = 0
)
