/*
 * Carries only the new status string, which may be null.
 */
package org.syretec.dorsanix.features.focusSession.data

import androidx.annotation.Keep

@Keep
data class FocusChallengeStatusUpdateRequest(
    val status: String? = null
)
