// Stand-in for RevenueCat com.revenuecat.purchases.PurchasesTransactionException (not served here): a purchase that did not complete.
package com.revenuecat.purchases

class PurchasesTransactionException(
    val userCancelled: Boolean,
    message: String,
) : Exception(message)
