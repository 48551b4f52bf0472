// Stand-in for RevenueCat com.revenuecat.purchases.models.Price (not served here).
package com.revenuecat.purchases.models

data class Price(
    val formatted: String,
    val amountMicros: Long,
    val currencyCode: String,
)
