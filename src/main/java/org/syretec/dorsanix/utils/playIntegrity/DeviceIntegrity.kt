/*
 * Holds a list of device verdict labels and checks it for membership, with one check per integrity
 * level.
 */
package org.syretec.dorsanix.utils.playIntegrity

import androidx.annotation.Keep

@Keep
data class DeviceIntegrity(
    val deviceRecognitionVerdict: List<String>? = null, // List of verdicts
) {
    fun meetsBasicIntegrity(): Boolean {
        // For a null list, ?. yields null, and == true turns that null into false; the other two
        // checks behave the same way.
        return deviceRecognitionVerdict?.contains("MEETS_BASIC_INTEGRITY") == true
    }

    fun meetsDeviceIntegrity(): Boolean {
        return deviceRecognitionVerdict?.contains("MEETS_DEVICE_INTEGRITY") == true
    }

    fun meetsStrongIntegrity(): Boolean {
        return deviceRecognitionVerdict?.contains("MEETS_STRONG_INTEGRITY") == true
    }
}
