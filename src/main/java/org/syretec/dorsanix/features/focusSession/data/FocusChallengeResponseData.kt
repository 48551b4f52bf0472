/*
 * Pairs an info string with a challenge history, and either may be null.
 */
package org.syretec.dorsanix.features.focusSession.data

import androidx.annotation.Keep

@Keep
data class FocusChallengeResponseData(
    val info: String? = null,
    val data: FocusChallengeHistory? = null
)
