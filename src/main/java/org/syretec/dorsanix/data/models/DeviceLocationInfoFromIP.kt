package org.syretec.dorsanix.data.models

import androidx.annotation.Keep

/**
 * Where the request came from, as the IP-geolocation service answers it (status "success" or
 * "fail"). Every field may be missing, so the no-argument instance is the fallback after a failure.
 */
@Keep
data class DeviceLocationInfoFromIP(
    val status: String? = null,
    val country: String? = null,
    val countryCode: String? = null,
    val region: String? = null,
    val regionName: String? = null,
    val city: String? = null,
    val zip: String? = null,
    val lat: Double? = null,
    val lon: Double? = null,
    val timezone: String? = null,
    val isp: String? = null,
    val org: String? = null,
    val `as`: String? = null,
    val query: String? = null
)
