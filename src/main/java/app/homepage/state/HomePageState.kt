/*
 * Holds the home screen's state as one immutable value: premium and nav-list status, the selected
 * nav target, on/off toggles for content filters and blocking features, a custom block message and
 * URL, a price label and the running scheduled sessions.
 */
package app.homepage.state
import m5.*

import m5.A_2
import m5.b_2
import m5.n_2
import navigation.HomeNavTarget
import org.syretec.dorsanix.features.scheduleSession.data.ScheduleSessionModel

/**
 * Every field has a default, so HomePageState() is a complete starting state; changes are made
 * through copy(), as HomePageStateUpdate does for the boolean toggles.
 */
data class HomePageState(
    val checkPremiumStatus: b_2<*> = A_2.b,
    val selectedNavItem: HomeNavTarget = HomeNavTarget.HOME,
    val navItemList: b_2<*> = A_2.b,
    val familyFilter: Boolean = false,
    val adultFilter: Boolean = false,
    val socialMediaFilter: Boolean = false,
    val aiAppsFilter: Boolean = false,
    val gamblingFilter: Boolean = false,
    val entertainmentFilter: Boolean = false,
    val shoppingFilter: Boolean = false,
    val blockUnSupportedBrowser: Boolean = false,
    val blockInAppBrowser: Boolean = false,
    val preventUninstall: Boolean = false,
    val blockImageSearch: Boolean = false,
    val blockVideoSearch: Boolean = false,
    val webCurtain: Boolean = false,
    val blockYtShorts: Boolean = false,
    val blockInstaReels: Boolean = false,
    val blockInstaSearch: Boolean = false,
    val blockSnapchatStories: Boolean = false,
    val customEvviRoMessage: String = "",
    val customBlockUrl: String = "",
    val customWallpaper: Boolean = false,
    val isPatternLockActive: Boolean = false,
    val focusSessionPrice: String = "$10",
    val runningScheduleSessions: List<ScheduleSessionModel> = emptyList(),
    val isScheduleSessionActive: Boolean = false,
) : n_2
