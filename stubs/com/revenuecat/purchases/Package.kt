// Stand-in for RevenueCat com.revenuecat.purchases.Package (not served here): a product offered in an offering.
package com.revenuecat.purchases

import com.revenuecat.purchases.models.StoreProduct

class Package(
    val identifier: String,
    val packageType: PackageType,
    val product: StoreProduct,
    val offering: String,
)
