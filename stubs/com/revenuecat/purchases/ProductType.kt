// Stand-in for RevenueCat com.revenuecat.purchases.ProductType (not served here).
package com.revenuecat.purchases

enum class ProductType {
    SUBS,
    INAPP,
    UNKNOWN,
}
