package org.syretec.dorsanix.data.models

import androidx.annotation.Keep

/** The device info last sent with SetUserDeviceInfo, as the profile returns it. */
@Keep
data class AndroidInfo(
    val platform: String? = null,
    val pushToken: String? = null,
    val appVersion: String? = null,
    val source: String? = null,
    val country: String? = null,
    val currency: String? = null,
    val language: String? = null,
    val device: String? = null,
    val osVersion: String? = null
)
