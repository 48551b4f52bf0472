// Stand-in for RevenueCat com.revenuecat.purchases.EntitlementInfo (not served here): one entitlement and whether it is active.
package com.revenuecat.purchases

class EntitlementInfo(
    val identifier: String,
    val isActive: Boolean,
)
