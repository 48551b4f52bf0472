// Stand-in for RevenueCat (not served here): StoreProduct.pricePerMonth$default; no product is ever loaded, so there is no price.
package com.revenuecat.purchases.models

import java.util.Locale

object a_2 {
    class Price(val formatted: String)

    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun m(product: Any?, locale: Locale?, mask: Int, marker: Any?): Price? = null
}
