/*
 * Holds a purchase reply: the status defaults to zero, and the message and nested data default to
 * null.
 */
package org.syretec.dorsanix.features.focusSession.data

import androidx.annotation.Keep

@Keep
data class FocusChallengePurchaseResponse(
    val status: Int = 0,
    val message: String? = null,
    val data: FocusChallengePurchaseResponseData? = null
)
