/*
 * Bundles the user, challenge, plan, order and purchase token into one request, with every field
 * defaulting to null.
 */
package org.syretec.dorsanix.features.focusSession.data

import androidx.annotation.Keep

@Keep
data class FocusChallengePurchaseRequest(
    val uid: String? = null,
    val challengeID: String? = null,
    val planName: String? = null,
    val orderID: String? = null,
    val purchaseToken: String? = null
)
