/*
 * Whether the redeem result is shown, plus a callback that defaults to a no-op.
 */
package org.syretec.dorsanix.features.referral.data

import androidx.annotation.Keep

@Keep
data class ReferralRedeemStatus(
    val isShow: Boolean = false,
    val isSuccess: () -> Unit = {}
)
