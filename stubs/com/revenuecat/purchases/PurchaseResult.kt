// Stand-in for RevenueCat com.revenuecat.purchases.PurchaseResult (not served here): a completed purchase.
package com.revenuecat.purchases

import com.revenuecat.purchases.models.StoreTransaction

class PurchaseResult(
    val storeTransaction: StoreTransaction,
    val customerInfo: CustomerInfo,
)
