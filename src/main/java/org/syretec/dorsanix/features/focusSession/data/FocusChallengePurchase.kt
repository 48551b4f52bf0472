/*
 * Records one purchase linked to a challenge by challengeID, with the plan, order, token and
 * purchase time. Every field is nullable and defaults to null.
 */
package org.syretec.dorsanix.features.focusSession.data

import androidx.annotation.Keep

@Keep
data class FocusChallengePurchase(
    val _id: String? = null,
    val uid: String? = null,
    val challengeID: String? = null,
    val planName: String? = null,
    val orderID: String? = null,
    val purchaseToken: String? = null,
    val status: String? = null,
    val purchasedAt: Long? = null,
)
