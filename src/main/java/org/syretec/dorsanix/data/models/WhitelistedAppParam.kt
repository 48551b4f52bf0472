package org.syretec.dorsanix.data.models

import androidx.annotation.Keep

/** An app added to or removed from the user's whitelist. */
@Keep
data class WhitelistedAppParam(
    val packageName: String,
    val appName: String,
    val uid: String
)
