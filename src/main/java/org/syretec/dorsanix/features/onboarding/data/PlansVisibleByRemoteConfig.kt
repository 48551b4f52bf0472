/*
 * Nullable flags for four plan periods and a selected plan number, each defaulting to null.
 */
package org.syretec.dorsanix.features.onboarding.data

import androidx.annotation.Keep

@Keep
data class PlansVisibleByRemoteConfig(
    val annual: Boolean? = null,
    val lifetime: Boolean? = null,
    val monthly: Boolean? = null,
    val weekly: Boolean? = null,
    val selectedPlan: Int? = null
)
