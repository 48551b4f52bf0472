/*
 * Handles leaving the onboarding premium page: caseIndex 0 handles back navigation and any other
 * value handles the close button. Both paths log an analytics event keyed by the lowercased
 * PremiumSource name. They then choose between switching the home tab, updating the store,
 * finishing the activity or doing nothing, depending on the source.
 */
package app.dialogs

import android.app.Activity
import app.billing.PremiumSource
import app.homepage.state.HomePageState
import app.reducers.StateUpdate
import app.ui.common.ScreenHelpers
import app.util2.SharedUtils
import org.syretec.dorsanix.features.mainActivityPage.MainActivityPageViewModel
import java.util.Locale

class PremiumPageDismissAction(
    val onboardingSource: PremiumSource,
    val viewModel: MainActivityPageViewModel,
    val activity: Activity,
    val caseIndex: Int
) : () -> Unit {
    override fun invoke() {
        when (caseIndex) {
            0 -> {
                // Locale.ROOT keeps the event name the same on every device; under a Turkish
                // locale the "I" in FROM_IN_APP would otherwise lowercase to a dotless ı.
                val source = onboardingSource.name.lowercase(Locale.ROOT)
                SharedUtils.logAnalyticsEvent(source, "OnboardingPremiumPage1", "back_nav")
                if (onboardingSource == PremiumSource.FROM_EVERY_APP_OPEN) {
                    ScreenHelpers.isLoggingEnabled = false
                }
                when {
                    onboardingSource == PremiumSource.FROM_IN_APP -> {
                        viewModel.updateBottomNavItems(HomePageState.HOME)
                    }
                    onboardingSource != PremiumSource.FROM_ONBOARDING -> {
                        activity.finish()
                    }
                }
            }
            else -> {
                val source = onboardingSource.name.lowercase(Locale.ROOT)
                SharedUtils.logAnalyticsEvent(source, "OnboardingPremiumPage1", "close")
                // Only FROM_EVERY_APP_OPEN keeps the activity open and pushes StateUpdate(19,
                // false) into the store; FROM_IN_APP and FROM_ONBOARDING both finish it.
                when (onboardingSource) {
                    PremiumSource.FROM_EVERY_APP_OPEN -> {
                        ScreenHelpers.isLoggingEnabled = false
                        viewModel.store.update(StateUpdate(19, false))
                    }
                    else -> {
                        activity.finish()
                    }
                }
            }
        }
    }
}
