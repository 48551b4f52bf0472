// Stand-in for RevenueCat com.revenuecat.purchases.models.GoogleStoreProduct and StoreProduct.googleProduct (not served here).
package com.revenuecat.purchases.models

class GoogleStoreProduct(
    val productId: String,
    override val id: String,
    override val price: Price,
    override val defaultOption: SubscriptionOption?,
) : StoreProduct

/** The Play Store product behind this product, or null for a product of another store. */
val StoreProduct.googleProduct: GoogleStoreProduct?
    get() = this as? GoogleStoreProduct
