/*
 * Holds an account licensing verdict, which counts as licensed only when it is exactly "LICENSED".
 */
package org.syretec.dorsanix.utils.playIntegrity

import androidx.annotation.Keep

@Keep
data class AccountDetails(
    val appLicensingVerdict: String? = null,
) {
    fun isLicensed(): Boolean {
        return appLicensingVerdict == "LICENSED"
    }
}
