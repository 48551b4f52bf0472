/*
 * Wraps integrity data with a message and a status, and every field may be null.
 */
package org.syretec.dorsanix.utils.playIntegrity

import androidx.annotation.Keep

@Keep
data class IntegrityResponse(
    val data: IntegrityData?,
    val message: String?,
    val status: Int?
)
