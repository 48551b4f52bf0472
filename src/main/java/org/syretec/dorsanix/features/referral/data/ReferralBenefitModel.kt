/*
 * One benefit row: drawable resource id, label text and the benefit type.
 */
package org.syretec.dorsanix.features.referral.data

import androidx.annotation.Keep
import benefit.BenefitType

@Keep
data class ReferralBenefitModel(
    val icon: Int,
    val title: String,
    val benefitType: BenefitType
)
