/*
 * Stores one past challenge with its duration, targets, creation time and status. Every field is
 * nullable and defaults to null, so a partly filled record can still be built.
 */
package org.syretec.dorsanix.features.focusSession.data

import androidx.annotation.Keep

@Keep
data class FocusChallengeHistory(
    val _id: String? = null,
    val uid: String? = null,
    val duration: Long? = null,
    val apps: List<FocusChallengeApp>? = null,
    val websites: List<String>? = null,
    val createdAt: Long? = null,
    val status: String? = null,
)
