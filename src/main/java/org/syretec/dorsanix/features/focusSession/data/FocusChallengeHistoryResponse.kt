/*
 * Outer response envelope that pairs a numeric status, defaulting to 0, and a message with the
 * nested history data.
 */
package org.syretec.dorsanix.features.focusSession.data

import androidx.annotation.Keep

@Keep
data class FocusChallengeHistoryResponse(
    val status: Int = 0,
    val message: String? = null,
    val data: FocusChallengeHistoryData? = null,
)
