// Stand-in for RevenueCat com.revenuecat.purchases.models.PurchaseState (not served here).
package com.revenuecat.purchases.models

enum class PurchaseState {
    UNSPECIFIED_STATE,
    PURCHASED,
    PENDING,
}
