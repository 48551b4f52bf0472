// Stand-in for RevenueCat com.revenuecat.purchases.Offerings (not served here): the offerings by identifier.
package com.revenuecat.purchases

class Offerings(
    val current: Offering?,
    val all: Map<String, Offering>,
) {
    operator fun get(identifier: String): Offering? = all[identifier]

    fun getOffering(identifier: String): Offering? = all[identifier]
}
