/*
 * Holds the action, point count and user id for redeeming referral points.
 */
package org.syretec.dorsanix.features.referral.data

import androidx.annotation.Keep

@Keep
data class RedeemReferralPointsParams(
    val action: String,
    val points: Int,
    val uid: String
)
