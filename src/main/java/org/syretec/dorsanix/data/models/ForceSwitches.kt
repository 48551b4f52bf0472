package org.syretec.dorsanix.data.models

import androidx.annotation.Keep

/** Switches the backend forces on the device; forceBuddyRemove true removes the strict-mode buddies. */
@Keep
data class ForceSwitches(
    val forceBuddyRemove: Boolean? = null
)
