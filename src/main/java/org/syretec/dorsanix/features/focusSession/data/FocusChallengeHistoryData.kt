/*
 * Wraps an optional info string around an optional list of past challenge records.
 */
package org.syretec.dorsanix.features.focusSession.data

import androidx.annotation.Keep

@Keep
data class FocusChallengeHistoryData(
    val info : String? = null,
    val data: List<FocusChallengeHistory>? = null,
)
