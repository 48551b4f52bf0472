// Stand-in for RevenueCat com.revenuecat.purchases.models.StoreProduct (not served here).
package com.revenuecat.purchases.models

interface StoreProduct {
    val id: String
    val price: Price
}
