package org.syretec.dorsanix.data.models

import androidx.annotation.Keep

/**
 * The backend's generic answer ({status, message, data}). Every field may be missing, so the
 * no-argument instance doubles as the client's fallback after a failed call.
 */
@Keep
data class ApiCommonResponse(
    val status: Int? = null,
    val message: String? = null,
    val data: Any? = null
)
