// Stand-in for com.android.billingclient.api.BillingClient (Play Billing, not served here): the store cannot be reached, so it never connects.
package com.android.billingclient.api

import android.content.Context

class BillingClient private constructor(
    val context: Context,
    val listener: PurchasesUpdatedListener?,
) {
    object BillingResponseCode {
        const val OK = 0
        const val BILLING_UNAVAILABLE = 3
    }

    /** Always false: the stand-in never gets a connection to the store. */
    val isReady: Boolean
        get() = false

    /** Reports at once that billing is unavailable. */
    fun startConnection(listener: BillingClientStateListener) {
        listener.onBillingSetupFinished(
            BillingResult(BillingResponseCode.BILLING_UNAVAILABLE, "Play Billing is not available in this build")
        )
    }

    fun endConnection() {}

    class Builder internal constructor(private val context: Context) {
        private var listener: PurchasesUpdatedListener? = null

        fun setListener(listener: PurchasesUpdatedListener): Builder = apply { this.listener = listener }

        fun enablePendingPurchases(): Builder = this

        fun build(): BillingClient = BillingClient(context, listener)
    }

    companion object {
        @JvmStatic
        fun newBuilder(context: Context): Builder = Builder(context)
    }
}
