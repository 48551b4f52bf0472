/*
 * Envelope with the same shape as RefreshTokenResponse, but its payload is a SignInDataResp.
 */
package org.syretec.dorsanix.features.signInPage.data

import androidx.annotation.Keep

@Keep
data class SignInDataResponse(
    val `data`: SignInDataResp?,
    val message: String?,
    val status: Int?
)
