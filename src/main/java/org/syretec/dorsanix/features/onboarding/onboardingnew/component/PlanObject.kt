/*
 * Seven nullable strings for one plan's name, discount and price texts; @Keep stops shrinkers from
 * removing or renaming them.
 */
package org.syretec.dorsanix.features.onboarding.onboardingnew.component

import androidx.annotation.Keep

@Keep
data class PlanObject(
    val planName: String?,
    val planDiscount: String?,
    val cutPrice: String?,
    val originalPricePerMonth: String?,
    val planPrice: String?,
    val planPriceForNonSelected: String?,
    val planPriceCutOfItsTimePeriod: String?
)
