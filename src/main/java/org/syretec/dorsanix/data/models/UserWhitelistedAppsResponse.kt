/*
 * Envelope of the whitelist fetch, with WhitelistedAppsData as data.
 */
package org.syretec.dorsanix.data.models

import androidx.annotation.Keep

@Keep
data class UserWhitelistedAppsResponse(
    val status: Int? = null,
    val message: String? = null,
    val data: WhitelistedAppsData? = null
)
