/*
 * Describes one user record with identity fields, timestamps, a SwitchInfo, a PremiumInfo list,
 * referral counts and ForceSwitches. Every field is nullable and defaults to null, so a partly
 * filled record can be built.
 */
package org.syretec.dorsanix.data.models

import androidx.annotation.Keep

/**
 * Kept through code shrinking, so the class and its field names are not removed or renamed.
 */
@Keep
data class User(
    val uid: String? = null,
    val email: String? = null,
    val username: String? = null,
    val createdAt: Long? = null,
    val lastActive: Long? = null,
    val android: AndroidInfo? = null,
    val provider: String? = null,
    val authToken: String? = null,
    val switches: SwitchInfo? = null,
    val premium: List<PremiumInfo>? = null,
    val referralPoints: Int? = null,
    val referralCode: String? = null,
    val forceSwitches: ForceSwitches? = null,
    val redeemedPoints: Int? = null,
    val totalReferrals: Int? = null
)
