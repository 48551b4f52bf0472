/*
 * Carries a named buddy switch's flag, secretKey and uid; every field may be null.
 */
package org.syretec.dorsanix.features.strictPage.data

import androidx.annotation.Keep

@Keep
data class ForceRemoveBuddySwitch(
    val flag: Boolean?,
    val secretKey: String?,
    val switchName: String?,
    val uid: String?,
)
