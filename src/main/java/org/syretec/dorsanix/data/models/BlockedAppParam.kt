package org.syretec.dorsanix.data.models

import androidx.annotation.Keep

/** An app added to or removed from the user's block list. */
@Keep
data class BlockedAppParam(
    val packageName: String,
    val appName: String,
    val uid: String
)
