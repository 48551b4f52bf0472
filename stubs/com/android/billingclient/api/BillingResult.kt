// Stand-in for com.android.billingclient.api.BillingResult (Play Billing, not served here): the result code of a billing call
package com.android.billingclient.api

class BillingResult(val responseCode: Int, val debugMessage: String = "") {
    override fun toString(): String = "Response Code: $responseCode, Debug Message: $debugMessage"
}
