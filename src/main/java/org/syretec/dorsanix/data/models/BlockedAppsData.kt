/*
 * The backend's block-list payload: the user's uid and their apps.
 */
package org.syretec.dorsanix.data.models

import androidx.annotation.Keep

@Keep
data class BlockedAppsData(
    val info: String? = null,
    val uid: String? = null,
    val apps: List<BlockedAppInfo>? = null
)
