/*
 * Wraps one refresh token string that may be null.
 */
package org.syretec.dorsanix.features.signInPage.data

import androidx.annotation.Keep

@Keep
data class RefreshTokenParams(
    val refreshToken: String?
)
