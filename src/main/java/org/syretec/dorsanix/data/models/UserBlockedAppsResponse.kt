/*
 * Envelope of the block-list fetch; data carries the uid and apps.
 */
package org.syretec.dorsanix.data.models

import androidx.annotation.Keep

@Keep
data class UserBlockedAppsResponse(
    val status: Int? = null,
    val message: String? = null,
    val data: BlockedAppsData? = null
)
