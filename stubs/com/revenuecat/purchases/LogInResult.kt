// Stand-in for RevenueCat com.revenuecat.purchases.LogInResult (not served here): the customer after a log-in.
package com.revenuecat.purchases

class LogInResult(
    val customerInfo: CustomerInfo,
    val created: Boolean,
)
