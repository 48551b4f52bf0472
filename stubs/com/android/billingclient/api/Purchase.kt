// Stand-in for com.android.billingclient.api.Purchase (Play Billing, not served here): a purchase read from its JSON record
package com.android.billingclient.api

import org.json.JSONObject

class Purchase(val originalJson: String, val signature: String) {
    private val json = JSONObject(originalJson)

    object PurchaseState {
        const val UNSPECIFIED_STATE = 0
        const val PURCHASED = 1
        const val PENDING = 2
    }

    val orderId: String? get() = json.optString("orderId").ifEmpty { null }

    val packageName: String get() = json.optString("packageName")

    /** Product ids: the "productIds" array, or the single "productId" of older records. */
    val products: List<String>
        get() {
            val ids = json.optJSONArray("productIds")
            if (ids != null) return List(ids.length()) { ids.optString(it) }
            return if (json.has("productId")) listOf(json.optString("productId")) else emptyList()
        }

    val purchaseTime: Long get() = json.optLong("purchaseTime")

    val purchaseToken: String get() = json.optString("token", json.optString("purchaseToken"))

    /** Record value 4 means pending; every other value means purchased. */
    val purchaseState: Int
        get() = if (json.optInt("purchaseState", 1) == 4) PurchaseState.PENDING else PurchaseState.PURCHASED

    val quantity: Int get() = json.optInt("quantity", 1)

    val isAcknowledged: Boolean get() = json.optBoolean("acknowledged", true)

    val isAutoRenewing: Boolean get() = json.optBoolean("autoRenewing")

    override fun toString(): String = "Purchase. Json: $originalJson"
}
