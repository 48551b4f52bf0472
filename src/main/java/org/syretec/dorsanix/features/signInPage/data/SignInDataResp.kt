/*
 * Pairs an optional info string with optional UserData; either may be null.
 */
package org.syretec.dorsanix.features.signInPage.data

import androidx.annotation.Keep

@Keep
data class SignInDataResp(
    val info: String?,
    val userData: UserData?
)
