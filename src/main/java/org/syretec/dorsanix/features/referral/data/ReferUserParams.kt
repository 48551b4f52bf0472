/*
 * Pairs a referral code with the user id of the user being referred.
 */
package org.syretec.dorsanix.features.referral.data

import androidx.annotation.Keep

@Keep
data class ReferUserParams(
    val referralCode: String,
    val uid: String
)
