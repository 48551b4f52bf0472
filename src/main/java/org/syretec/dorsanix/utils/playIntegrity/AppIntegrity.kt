/*
 * Holds app recognition fields, and isPlayRecognized is true only for an exact "PLAY_RECOGNIZED"
 * verdict.
 */
package org.syretec.dorsanix.utils.playIntegrity

import androidx.annotation.Keep

@Keep
data class AppIntegrity(
    val appRecognitionVerdict: String? = null,
    val packageName: String? = null,
    val certificateSha256Digest: List<String>? = null,
    val versionCode: Long? = null,
) {
    fun isPlayRecognized(): Boolean {
        // A null or differently cased verdict compares unequal, so it returns false.
        return appRecognitionVerdict == "PLAY_RECOGNIZED"
    }
}
