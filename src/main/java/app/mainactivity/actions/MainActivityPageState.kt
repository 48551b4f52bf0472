/*
 * Holds the main page's UI state as an immutable value, with every list defaulting to
 * ReferralDefaults.emptyList and the navigation selection to NONE.
 */
package app.mainactivity.actions

import blocker.util.BlockerUtils
import common.isWallpaperEnabled
import navigation.HomeNavTarget
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs
import org.syretec.dorsanix.features.homePage.data.SwitchPageSwitchesPremiumStatus
import state.ListState
import state.ReferralDefaults
import state.ReferralModel

/**
 * The defaults for isAccessibilitySkip, isAccessibilityOn and premiumStatus read the current
 * settings each time a state is built without those arguments, so a new instance re-checks them,
 * while copy() keeps the values already held.
 */
data class MainActivityPageState(
  val isShowRatingDialog: Boolean = false,
  val isDeviceInternetOn: Boolean = true,
  val selectedNavItem: HomeNavTarget = HomeNavTarget.NONE,
  val isAccessibilitySkip: Boolean = isWallpaperEnabled,
  val isAccessibilityOn: Boolean = BlockerUtils.isAccessibilityServiceEnabled(),
  val userWebsiteList: ListState = ReferralDefaults.emptyList,
  val userWhitelistWebsiteList: ListState = ReferralDefaults.emptyList,
  val blockedAppsList: ListState = ReferralDefaults.emptyList,
  val whitelistedAppsList: ListState = ReferralDefaults.emptyList,
  val statePageData: ListState = ReferralDefaults.emptyList,
  val isLongSentence: Boolean = false,
  val isPatternLockActive: Boolean = false,
  val isPreventLogOutAndDeleteAccount: Boolean = false,
  val isPreventUninstall: Boolean = false,
  val isFenroTroEnabled : Boolean = false,
  val premiumStatus: Boolean = AppSharedPrefs.PREMIUM_SUB_STATUS,
  val switchStatusFromRemoteConfig: SwitchPageSwitchesPremiumStatus = SwitchPageSwitchesPremiumStatus(),
  val isShowIntroPremium: Boolean = false,
  val isShowIntroPremiumTwo: Boolean = false
) : ReferralModel
