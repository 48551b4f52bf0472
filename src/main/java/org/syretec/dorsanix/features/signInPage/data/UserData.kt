/*
 * Flat user record holding identity fields, both tokens and Long timestamps; every field is
 * nullable, so callers must handle missing values.
 */
package org.syretec.dorsanix.features.signInPage.data

import androidx.annotation.Keep

@Keep
data class UserData(
    val __v: Int?,
    val _id: String?,
    val authToken: String?,
    val createdAt: Long?,
    val email: String?,
    val lastActive: Long?,
    val provider: String?,
    val refreshToken: String?,
    val uid: String?,
    val username: String?
)
