// Stand-in for RevenueCat's coroutine extensions (com.revenuecat.purchases, not served here).
package com.revenuecat.purchases

/**
 * The stand-in store sells nothing: it answers with no current offering and no offerings, so a
 * caller looking for products finds none.
 */
suspend fun Purchases.awaitOfferings(): Offerings = Offerings(current = null, all = emptyMap())
