package org.syretec.dorsanix.data.models

import androidx.annotation.Keep

/** Answer of both website fetches (block list and whitelist). */
@Keep
data class UserAddedWebsiteResponse(
    val status: Int? = null,
    val message: String? = null,
    val data: UserAddedWebsiteData? = null
)
