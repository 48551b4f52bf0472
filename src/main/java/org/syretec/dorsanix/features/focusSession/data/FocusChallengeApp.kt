/*
 * Describes one challenge target that is either an app, found by package name, or a website, found
 * by URL.
 */
package org.syretec.dorsanix.features.focusSession.data

import androidx.annotation.Keep

@Keep
data class FocusChallengeApp(
    val packageName: String? = "",
    val name: String? = "",
    val type: String = "APP", // "APP" or "WEBSITE"
    val websiteUrl: String? = ""
) {
    /**
     * Only the exact uppercase string WEBSITE counts, so any other type value, including
     * lowercase, reads as an app.
     */
    val isWebsite: Boolean get() = type == "WEBSITE"
}
