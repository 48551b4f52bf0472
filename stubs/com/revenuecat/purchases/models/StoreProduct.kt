// Stand-in for RevenueCat com.revenuecat.purchases.models.StoreProduct (not served here).
package com.revenuecat.purchases.models

interface StoreProduct {
    val id: String
    val price: Price

    /** The default way to subscribe; null for a one-time product. */
    val defaultOption: SubscriptionOption?
        get() = null
}
