// Stand-in for RevenueCat's coroutine extensions (com.revenuecat.purchases, not served here).
package com.revenuecat.purchases

/**
 * The stand-in store sells nothing: it answers with no current offering and no offerings, so a
 * caller looking for products finds none.
 */
suspend fun Purchases.awaitOfferings(): Offerings = Offerings(current = null, all = emptyMap())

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
