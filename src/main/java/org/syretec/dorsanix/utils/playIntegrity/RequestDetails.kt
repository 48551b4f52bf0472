/*
 * Holds the request package name, nonce and millisecond timestamp, all null by default.
 */
package org.syretec.dorsanix.utils.playIntegrity

import androidx.annotation.Keep

@Keep
data class RequestDetails(
    val requestPackageName: String? = null,
    val nonce: String? = null,
    val timestampMillis: Long? = null,
)
