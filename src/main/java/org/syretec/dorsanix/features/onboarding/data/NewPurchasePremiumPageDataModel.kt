/*
 * Wraps the premium page's plan items in a list that defaults to null.
 */
package org.syretec.dorsanix.features.onboarding.data

import androidx.annotation.Keep

@Keep
data class NewPurchasePremiumPageDataModel(
    val data: List<NewPurchasePremiumPlanDataItem>? = null
)
