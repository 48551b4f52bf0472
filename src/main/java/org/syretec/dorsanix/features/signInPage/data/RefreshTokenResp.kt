/*
 * Groups an auth token, a refresh token and an info string, all nullable.
 */
package org.syretec.dorsanix.features.signInPage.data

import androidx.annotation.Keep

@Keep
data class RefreshTokenResp(
    val authToken: String?,
    val info: String?,
    val refreshToken: String?
)
