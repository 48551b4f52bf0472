/*
 * Websites of either user list, as plain strings, plus the user's uid.
 */
package org.syretec.dorsanix.data.models

import androidx.annotation.Keep

@Keep
data class UserAddedWebsiteData(
    val info: String? = null,
    val uid: String? = null,
    val websites: List<String>? = null
)
