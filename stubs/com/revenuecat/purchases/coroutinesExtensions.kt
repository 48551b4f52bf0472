// Stand-in for RevenueCat's coroutine extensions (com.revenuecat.purchases, not served here).
package com.revenuecat.purchases

import com.revenuecat.purchases.models.GoogleStoreProduct
import com.revenuecat.purchases.models.Price
import org.json.JSONObject

/**
 * The stand-in store's catalogue: the offerings and their one-time products listed in
 * offerings.json beside this file (identifier, package type, product id and price). There is no
 * current offering.
 */
suspend fun Purchases.awaitOfferings(): Offerings {
    val text = Purchases::class.java.getResourceAsStream("offerings.json")!!.bufferedReader().use { it.readText() }
    val catalogue = JSONObject(text)
    val all = catalogue.keys().asSequence().associateWith { offeringId ->
        val entries = catalogue.getJSONArray(offeringId)
        val packages = (0 until entries.length()).map { index ->
            val entry = entries.getJSONObject(index)
            val price = Price(entry.getString("formatted"), entry.getLong("amountMicros"), entry.getString("currencyCode"))
            val productId = entry.getString("productId")
            Package(entry.getString("identifier"), PackageType.valueOf(entry.getString("packageType")),
                GoogleStoreProduct(productId, productId, price, null), offeringId)
        }
        Offering(offeringId, offeringId, packages)
    }
    return Offerings(current = null, all = all)
}

/** The stand-in store has sold nothing: a customer with no purchases and no active entitlement. */
private fun unpaidCustomerInfo() = CustomerInfo(
    entitlements = EntitlementInfos(all = emptyMap()),
    allPurchaseDatesByProduct = emptyMap(),
    allPurchasedProductIds = emptySet(),
)

/** Logs in as [appUserID]; the customer has no purchases, so no entitlement is active. */
@Suppress("UNUSED_PARAMETER")
suspend fun Purchases.awaitLogIn(appUserID: String): LogInResult =
    LogInResult(customerInfo = unpaidCustomerInfo(), created = false)

/** Re-syncs the store's purchases; the stand-in store has none, so no entitlement is active. */
suspend fun Purchases.awaitSyncPurchases(): CustomerInfo = unpaidCustomerInfo()

/** The stand-in store cannot take payments: every purchase ends cancelled, nothing is bought. */
@Suppress("UNUSED_PARAMETER")
suspend fun Purchases.awaitPurchase(purchaseParams: PurchaseParams): PurchaseResult =
    throw PurchasesTransactionException(userCancelled = true, message = "Purchases are not available in this build")
