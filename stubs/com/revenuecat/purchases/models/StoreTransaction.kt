// Stand-in for RevenueCat com.revenuecat.purchases.models.StoreTransaction (not served here): one store purchase.
package com.revenuecat.purchases.models

import com.revenuecat.purchases.ProductType
import org.json.JSONObject

/** [presentedOfferingContext] and [replacementMode] are only ever passed as null here, so they are untyped. */
class StoreTransaction(
    val orderId: String?,
    val productIds: List<String>,
    val type: ProductType,
    val purchaseTime: Long,
    val purchaseToken: String,
    val purchaseState: PurchaseState,
    val isAutoRenewing: Boolean?,
    val signature: String?,
    val originalJson: JSONObject,
    val presentedOfferingContext: Any?,
    val storeUserID: String?,
    val purchaseType: PurchaseType,
    val marketplace: String?,
    val subscriptionOptionId: String?,
    val replacementMode: Any?,
)
