// Stand-in for com.android.billingclient.api.PurchasesUpdatedListener (Play Billing, not served here).
package com.android.billingclient.api

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?)
}
