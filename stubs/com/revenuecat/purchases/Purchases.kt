// Stand-in for RevenueCat billing (not served here). It answers unpaid: no entitlement is active.
package com.revenuecat.purchases

class Purchases private constructor(val configuration: PurchasesConfiguration) {
    var collectsDeviceIdentifiers = false
        private set

    fun collectDeviceIdentifiers() { collectsDeviceIdentifiers = true }

    companion object {
        private var shared: Purchases? = null

        @JvmStatic
        val sharedInstance: Purchases
            get() = shared ?: throw UninitializedPropertyAccessException("Purchases.configure was not called")

        @JvmStatic
        fun configure(configuration: PurchasesConfiguration): Purchases =
            Purchases(configuration).also { shared = it }
    }
}
