/*
 * Links one app or website entry to a focus session through sessionId. The type field is a plain
 * String, intended to be TYPE_APP or TYPE_WEBSITE, and it defaults to app.
 */
package org.syretec.dorsanix.data.database.focusSessionApp

import androidx.annotation.Keep

@Keep
data class FocusSessionAppModel(

    val timeStamp: Long = 0,

    var packageName: String = "",

    var appName: String = "",

    val sessionId: String = "",

    val type: String = TYPE_APP,

    val websiteUrl: String = ""
) {
    companion object {
        const val TYPE_APP = "APP"
        const val TYPE_WEBSITE = "WEBSITE"
    }
}
