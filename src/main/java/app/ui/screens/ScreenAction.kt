/*
 * Bundles a target object with an integer kind into a no-argument callback whose invoke runs one
 * branch chosen by kind. Most branches fetch an ApiClient2 through the Koin container reachable
 * from the target, and two pass the target through D8.e_2.F to request Ba.E_2. The rest log
 * analytics events, and kind 6 also updates view-model and shared-preference state. The target's
 * runtime type must match what the chosen branch casts it to.
 */
package app.ui.screens
import Ba.*
import store.actionDispatcher

import analytics.logAnalyticsEvent
import app.api.ApiClient2
import app.billing.PremiumSource
import app.ui.common.ScreenHelpers
import common.isWallpaperEnabled
import gd.*
import navigation.HomeNavTarget
import app.http.plugins.PluginSetupLambda
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs
import org.syretec.dorsanix.features.accountPage.AccountPageViewModel
import org.syretec.dorsanix.features.focusSession.FocusSessionViewModel
import org.syretec.dorsanix.features.landingPage.LandingPageViewModel
import org.syretec.dorsanix.features.mainActivityPage.MainActivityPageViewModel
import org.syretec.dorsanix.features.referral.ReferralViewModel
import org.syretec.dorsanix.features.signInPage.SignInPageViewModel
import org.syretec.dorsanix.features.strictPage.StrictPageViewModel
import org.syretec.dorsanix.features.vpnService.MyVpnService
import org.syretec.dorsanix.utils.notificationService.NotificationService

// Runs one of several screen actions or Koin lookups, selected by kind.
class ScreenAction(@JvmField val target: Any, @JvmField val kind: Int) : pa.a_2<Any> {
    /**
     * A kind outside 0 to 10, negatives included, falls to the else branch and casts target to
     * FocusSessionViewModel.Companion; a mismatched target throws ClassCastException.
     */
    override fun invoke(): Any {
        return when (kind) {
            // Navigation is selected before the event is logged, and the block yields the logging
            // call's result.
            0 -> run {
                (target as LandingPageViewModel).selectNavItem(HomeNavTarget.SCHEDULE)
                logAnalyticsEvent("schedule_session", "HomeSwitchPage", "navigate_to_schedule_page")
            }
            1 -> (target as MainActivityPageViewModel.Companion).getKoin().a.b.c(ApiClient2::class, null, null)
            // The event uses the lowercased name of the PremiumSource as its first argument.
            2 -> logAnalyticsEvent((target as PremiumSource).name.lowercase(), "OnboardingPremiumPage1", "skip")
            // Kinds 3 and 10 share this lookup shape and differ only in whether the target is a
            // NotificationService or a MyVpnService.
            3 -> D8.e_2.F(target as NotificationService).c(Ba.E_2::class, null, null)
            4 -> (target as ReferralViewModel.Companion).getKoin().a.b.c(ApiClient2::class, null, null)
            5 -> (target as hd.a_2).getKoin().a.b.c(ApiClient2::class, null, null)
            // The event is logged and the dispatch sent before the flags change, and
            // checkFeedbackPrompt runs last whether or not the counter was bumped.
            6 -> run {
                logAnalyticsEvent("accessibility", "AccessibilityPermissionHome", "not_now")
                val viewModel = target as MainActivityPageViewModel
                viewModel.actionDispatcher.dispatch(PluginSetupLambda(14))
                isWallpaperEnabled = true
                // Only a count of 0 enters: it becomes 1 and logging is enabled, so a second pass
                // with the count at 1 skips this block.
                if (AppSharedPrefs.MAIN_ACTIVITY_OPEN_COUNT == 0) {
                    AppSharedPrefs.MAIN_ACTIVITY_OPEN_COUNT++
                    ScreenHelpers.isLoggingEnabled = true
                }
                viewModel.checkFeedbackPrompt(true)
            }
            7 -> (target as SignInPageViewModel.Companion).getKoin().a.b.c(ApiClient2::class, null, null)
            8 -> (target as AccountPageViewModel.Companion).getKoin().a.b.c(ApiClient2::class, null, null)
            9 -> (target as StrictPageViewModel.Companion).getKoin().a.b.c(ApiClient2::class, null, null)
            10 -> D8.e_2.F(target as MyVpnService).c(Ba.E_2::class, null, null)
            else -> (target as FocusSessionViewModel.Companion).getKoin().a.b.c(ApiClient2::class, null, null)
        }
    }
}
