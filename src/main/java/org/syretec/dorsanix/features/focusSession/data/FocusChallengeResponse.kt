/*
 * Holds a challenge reply: the status defaults to zero, and the message and history payload
 * default to null.
 */
package org.syretec.dorsanix.features.focusSession.data

import androidx.annotation.Keep

@Keep
data class FocusChallengeResponse(
    val status: Int = 0,
    val message: String? = null,
    val data: FocusChallengeResponseData? = null
)
