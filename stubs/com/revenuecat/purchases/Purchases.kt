// Stand-in for RevenueCat billing (not served here). It answers unpaid: no entitlement is active.
package com.revenuecat.purchases

class Purchases private constructor(val configuration: PurchasesConfiguration) {
    var collectsDeviceIdentifiers = false
        private set

    fun collectDeviceIdentifiers() { collectsDeviceIdentifiers = true }

    /** Subscriber attributes set by the app; the stand-in keeps them here and sends them nowhere. */
    private val subscriberAttributes = mutableMapOf<String, String?>()

    fun setEmail(email: String?) { subscriberAttributes["\$email"] = email }

    fun setDisplayName(displayName: String?) { subscriberAttributes["\$displayName"] = displayName }

    fun setPushToken(fcmToken: String?) { subscriberAttributes["\$fcmTokens"] = fcmToken }

    fun setAttributes(attributes: Map<String, String?>) { subscriberAttributes.putAll(attributes) }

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
