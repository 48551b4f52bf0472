package org.syretec.dorsanix.utils.revenuecatUtils.data

import androidx.annotation.Keep

/**
 * The active premium plan, kept as JSON in AppSharedPrefs.ACTIVE_PREMIUM_PLAN_DATA: the store's
 * order id, the product id (the server calls it planName), the package type ("monthly", "annual",
 * "sixmonth" ...), the formatted price, its amount in micros and currency code, the ISO 8601
 * billing and free-trial periods, and the purchase token. Fields missing from the stored JSON or
 * from the server stay null; all defaults give the no-argument constructor.
 */
@Keep
data class ActivePremiumPlanDataModel(
    val orderID: String? = "",
    val productId: String? = "",
    val planType: String? = "",
    val price: String? = "",
    val priceAmountMicros: Long? = 0L,
    val priceCurrencyCode: String? = "",
    val billingPeriod: String? = "",
    val freeTrialPeriod: String? = "",
    val purchaseToken: String? = "",
)
