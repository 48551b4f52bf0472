// Stand-in for RevenueCat com.revenuecat.purchases.models.PurchaseType (not served here).
package com.revenuecat.purchases.models

enum class PurchaseType {
    GOOGLE_PURCHASE,
    GOOGLE_RESTORED_PURCHASE,
    AMAZON_PURCHASE,
}
