/*
 * Pairs an info string with the purchase record, and either may be null.
 */
package org.syretec.dorsanix.features.focusSession.data

import androidx.annotation.Keep

@Keep
data class FocusChallengePurchaseResponseData(
    val info: String? = null,
    val data: FocusChallengePurchase? = null
)
