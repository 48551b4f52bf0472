/*
 * A purchasable plan: id, price, coins, store package and a mutable selection flag.
 */
package org.syretec.dorsanix.features.fenroTroDialog.data

import androidx.annotation.Keep
import com.revenuecat.purchases.Package

@Keep
data class FenroTroPurchaseDataItem(
    var isSelected: Boolean = false,
    val planId: String? = null,
    val planPrice: String? = null,
    val planCoins: String? = null,
    val planPackage: Package? = null
) {
    /**
     * Equality uses planId alone, ignoring selection, price and package.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as FenroTroPurchaseDataItem
        return planId == other.planId
    }

    /**
     * Items with null planId are equal, hashing to 0.
     */
    override fun hashCode(): Int {
        return planId?.hashCode() ?: 0
    }
}
