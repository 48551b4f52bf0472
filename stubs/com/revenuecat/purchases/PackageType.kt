// Stand-in for RevenueCat com.revenuecat.purchases.PackageType (not served here).
package com.revenuecat.purchases

enum class PackageType {
    UNKNOWN,
    CUSTOM,
    LIFETIME,
    ANNUAL,
    SIX_MONTH,
    THREE_MONTH,
    TWO_MONTH,
    MONTHLY,
    WEEKLY,
}
