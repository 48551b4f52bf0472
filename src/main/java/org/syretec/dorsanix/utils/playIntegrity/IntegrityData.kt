/*
 * Pairs an info string with a result, and either may be null.
 */
package org.syretec.dorsanix.utils.playIntegrity

import androidx.annotation.Keep

@Keep
data class IntegrityData(
    val info: String?,
    val result: Result?,
)
