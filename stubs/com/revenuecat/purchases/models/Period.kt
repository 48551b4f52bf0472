// Stand-in for RevenueCat com.revenuecat.purchases.models.Period (not served here): a billing period.
package com.revenuecat.purchases.models

/** [iso8601] is the period in ISO 8601 form, e.g. "P1M" or "P3D". */
class Period(
    val iso8601: String,
)
