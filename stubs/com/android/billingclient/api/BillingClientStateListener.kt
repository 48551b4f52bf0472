// Stand-in for com.android.billingclient.api.BillingClientStateListener (Play Billing, not served here).
package com.android.billingclient.api

interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)

    fun onBillingServiceDisconnected()
}
