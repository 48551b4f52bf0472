/*
 * Profile payload of the backend's answer; user is null when absent.
 */
package org.syretec.dorsanix.data.models

import androidx.annotation.Keep

@Keep
data class UserProfileData(
    val info: String? = null,
    val user: User? = null
)
