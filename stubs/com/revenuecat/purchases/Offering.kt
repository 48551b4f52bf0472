// Stand-in for RevenueCat com.revenuecat.purchases.Offering (not served here): the packages of one offering.
package com.revenuecat.purchases

class Offering(
    val identifier: String,
    val serverDescription: String,
    val availablePackages: List<Package>,
)
