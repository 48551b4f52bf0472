/*
 * One app of the backend's whitelist; either field may be missing.
 */
package org.syretec.dorsanix.data.models

import androidx.annotation.Keep

@Keep
data class WhitelistedAppInfo(
    val packageName: String? = null,
    val appName: String? = null
)
