/*
 * Describes one purchasable premium plan: its id, RevenueCat Package, display texts, trial flag,
 * payment method and PurchaseSku. The secondary constructor maps a second set of parameter names
 * onto the same fields. Equality and hashing look only at planId, so two items with the same id
 * match in sets, maps and list lookups even when their texts or packages differ.
 */
package org.syretec.dorsanix.features.onboarding.data

import androidx.annotation.Keep
import app.billing.PurchaseSku
import com.revenuecat.purchases.Package

@Keep
data class NewPurchasePremiumPlanDataItem(
        val planId: String? = null,
        val planPackage: Package? = null,
        val planTitle: String? = null,
        val planTitleExtra: String? = null,
        val discountText: String? = null,
        val freeTrialText: String? = null,
        val billedEveryMonthText: String? = null,
        val totalAmount: String? = null,
        val hasFreeTrial: Boolean? = null,
        val planBilledNoteText: String? = null,
        var paymentMethod: String? = "google",
        var planTimeType: PurchaseSku? = null,
        val perMonthAmount: String? = null
) {

    /** The form PremiumPlanMapper builds a plan item with (its own names for the same fields). */
    constructor(
        productId: String, pkg: Package, name: String, subTitle: String? = null, discount: String,
        trialMsg: String, price: String, priceForReal: String, isFreeTrial: Boolean, description: String,
        userFlow: String, plan: PurchaseSku, monthlyValue: String,
    ) : this(
        planId = productId, planPackage = pkg, planTitle = name, planTitleExtra = subTitle,
        discountText = discount, freeTrialText = trialMsg, billedEveryMonthText = price,
        totalAmount = priceForReal, hasFreeTrial = isFreeTrial, planBilledNoteText = description,
        paymentMethod = userFlow, planTimeType = plan, perMonthAmount = monthlyValue,
    )

    // Plans are identified by their id alone
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as NewPurchasePremiumPlanDataItem

        // Two items whose planId values are both null also count as equal.
        return planId == other.planId
    }

    override fun hashCode(): Int {
        // A null planId hashes to 0, which keeps the hash in line with equals when both ids are
        // null.
        return planId?.hashCode() ?: 0
    }
}
