/*
 * Describes one bottom navigation item. The defaults give a visible home entry with the home
 * drawable and an empty name.
 */
package org.syretec.dorsanix.features.landingPage.data

import androidx.annotation.Keep
import navigation.HomeNavTarget

@Keep
data class BottomNavItemDataModel(
    val navIcon: Int = app.res.Drawable.landing_nav_item_home,
    val navIdentifier: HomeNavTarget = HomeNavTarget.HOME,
    val navName: String = "",
    val isVisible: Boolean = true
)
