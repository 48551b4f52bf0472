/*
 * Holds a purchase record; every field defaults to null, so unset values stay distinct from empty
 * strings.
 */
package org.syretec.dorsanix.data.models

import androidx.annotation.Keep

@Keep
data class PremiumInfo(
    val planName: String? = null,
    val orderID: String? = null,
    val purchaseToken: String? = null,
    val status: String? = null,
    val purchasedAt: Long? = null
)
