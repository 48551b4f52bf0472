/*
 * Envelope pairing a RefreshTokenResp payload with a message and an integer status, each nullable.
 */
package org.syretec.dorsanix.features.signInPage.data

import androidx.annotation.Keep

@Keep
data class RefreshTokenResponse(
    val `data`: RefreshTokenResp?,
    val message: String?,
    val status: Int?
)
