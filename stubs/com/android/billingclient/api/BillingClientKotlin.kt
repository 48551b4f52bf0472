// Stand-in for Play Billing's Kotlin extension BillingClient.queryPurchasesAsync (not served here); the result type is billing.PurchasesResult.
package com.android.billingclient.api

import billing.PurchasesResult

/** The stand-in client is never connected: billing is unavailable and there are no purchases. */
@Suppress("UNUSED_PARAMETER")
suspend fun BillingClient.queryPurchasesAsync(params: QueryPurchasesParams): PurchasesResult =
    PurchasesResult(
        BillingResult(BillingClient.BillingResponseCode.BILLING_UNAVAILABLE, "Play Billing is not available in this build"),
        emptyList()
    )
