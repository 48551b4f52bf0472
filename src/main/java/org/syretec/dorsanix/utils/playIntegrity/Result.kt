package org.syretec.dorsanix.utils.playIntegrity

import androidx.annotation.Keep

/**
 * The backend's integrity verdict: [valid] is its overall decision, the sections are the decoded
 * Play Integrity verdict it was based on. Every field may be missing.
 */
@Keep
data class Result(
    val valid: Boolean? = null,
    val deviceIntegrity: DeviceIntegrity? = null,
    val appIntegrity: AppIntegrity? = null,
    val accountDetails: AccountDetails? = null,
    val requestDetails: RequestDetails? = null,
)
