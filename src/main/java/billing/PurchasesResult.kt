/*
 * Pairs a Play Billing result with the purchases list returned alongside it.
 */
package billing

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

data class PurchasesResult(
    val billingResult: BillingResult,
    val purchasesList: List<Purchase>
)
