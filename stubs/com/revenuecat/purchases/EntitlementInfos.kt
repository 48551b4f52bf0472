// Stand-in for RevenueCat com.revenuecat.purchases.EntitlementInfos (not served here): a customer's entitlements by identifier.
package com.revenuecat.purchases

class EntitlementInfos(
    val all: Map<String, EntitlementInfo>,
)
