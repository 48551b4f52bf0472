/*
 * Groups the device, app, account and request sections, each null by default; @Keep retains the
 * class through code shrinking.
 */
package org.syretec.dorsanix.utils.playIntegrity

import androidx.annotation.Keep

@Keep
data class IntegrityVerdict(
    val deviceIntegrity: DeviceIntegrity? = null,
    val appIntegrity: AppIntegrity? = null,
    val accountDetails: AccountDetails? = null,
    val requestDetails: RequestDetails? = null,
)
