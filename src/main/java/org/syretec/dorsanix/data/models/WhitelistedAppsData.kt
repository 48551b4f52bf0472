/*
 * Holds nullable info text, uid and whitelisted-app list, each defaulting to null.
 */
package org.syretec.dorsanix.data.models

import androidx.annotation.Keep

@Keep
data class WhitelistedAppsData(
    val info: String? = null,
    val uid: String? = null,
    val apps: List<WhitelistedAppInfo>? = null
)
