/*
 * Describes one focus challenge: its user, duration, status, id, blocked-app list and website
 * list, all of which may be null.
 */
package org.syretec.dorsanix.features.focusSession.data

import androidx.annotation.Keep

@Keep
data class FocusChallengeRequest(
    val uid: String? = null,
    val duration: Long? = null,
    val status: String? = null,
    val challengeID: String? = null,
    val apps: List<FocusChallengeApp>? = null,
    val websites: List<String>? = null
)
