// Stand-in for RevenueCat com.revenuecat.purchases.CustomerInfo (not served here): what a customer has bought.
package com.revenuecat.purchases

import java.util.Date

class CustomerInfo(
    val entitlements: EntitlementInfos,
    val allPurchaseDatesByProduct: Map<String, Date?>,
    val allPurchasedProductIds: Set<String>,
)
