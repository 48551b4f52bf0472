// Stand-in for RevenueCat com.revenuecat.purchases.models.PricingPhase (not served here): one phase (e.g. a free trial) of a subscription.
package com.revenuecat.purchases.models

class PricingPhase(
    val billingPeriod: Period,
)
