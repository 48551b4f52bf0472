// Stand-in for RevenueCat com.revenuecat.purchases.models.SubscriptionOption (not served here): one way to subscribe to a product.
package com.revenuecat.purchases.models

interface SubscriptionOption {
    val billingPeriod: Period?
    val freePhase: PricingPhase?
}
