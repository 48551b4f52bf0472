/*
 * Holds a challenge identifier and its status as plain strings, kept from shrinking by @Keep.
 */
package org.syretec.dorsanix.features.focusSession.data

import androidx.annotation.Keep

@Keep
data class FocusApiInfoData(
    val challengeId: String,
    val status: String
)
