/*
 * Handles leaving the premium page, either by going back or by skipping or closing, and picks the
 * exit from where the page was opened. The instance is itself a no-argument function, so it can be
 * passed directly as a click or back handler. Each call logs an analytics event under the screen
 * name, then does one thing: switches the bottom navigation to home, runs onDone, dispatches a
 * page-state update, or finishes the activity.
 */
package Rb
import store.actionDispatcher

import Db.HomePageStateUpdate
import Hb.HomeNavTarget
import Pb.PremiumSource
import android.app.Activity
import app.ui.common.ScreenHelpersKt
import app.util2.SharedUtils
import org.syretec.dorsanix.features.mainActivityPage.MainActivityPageViewModel

/**
 * Both public constructors take the same four values, and only the order of onDone and viewModel
 * decides which kind is built, so swapping those two arguments at a call site silently changes
 * back into close.
 */
class PremiumBackAction private constructor(
    private val kind: Int, // 0 = back action, 1 = skip/close action
    private val origin: PremiumSource,
    private val onDone: (() -> Unit)?,
    private val viewModel: MainActivityPageViewModel,
    private val activity: Activity,
) : () -> Unit {

    // Back action constructor
    constructor(
        origin: PremiumSource,
        viewModel: MainActivityPageViewModel,
        onDone: (() -> Unit)?,
        activity: Activity,
    ) : this(0, origin, onDone, viewModel, activity)

    // Skip/close action constructor
    constructor(
        origin: PremiumSource,
        onDone: (() -> Unit)?,
        viewModel: MainActivityPageViewModel,
        activity: Activity,
    ) : this(1, origin, onDone, viewModel, activity)

    override fun invoke() {
        if (kind == 0) {
            // The event name is the enum constant's name in lower case, so FROM_ONBOARDING is
            // logged as from_onboarding.
            val event = origin.name.lowercase()
            SharedUtils.logAnalyticsEvent(event, "OnboardingPremiumPage1", "back_nav")
            // This source also falls through to the final else branch, so going back clears the
            // logging flag and then finishes the activity.
            if (origin == PremiumSource.FROM_EVERY_APP_OPEN) ScreenHelpersKt.isLoggingEnabled = false
            if (origin == PremiumSource.FROM_IN_APP) {
                viewModel.updateBottomNavItems(HomeNavTarget.HOME)
            } else if (origin == PremiumSource.FROM_ONBOARDING) {
                // If onDone is null, going back from onboarding only logs and stays on the page.
                onDone?.invoke()
            } else {
                activity.finish()
            }
        } else {
            when (origin) {
                PremiumSource.FROM_ONBOARDING -> {
                    val ev = origin.name.lowercase()
                    SharedUtils.logAnalyticsEvent(ev, "OnboardingPremiumPage1", "skip")
                    onDone?.invoke()
                }
                PremiumSource.FROM_EVERY_APP_OPEN -> {
                    val ev = origin.name.lowercase()
                    SharedUtils.logAnalyticsEvent(ev, "OnboardingPremiumPage1", "close")
                    ScreenHelpersKt.isLoggingEnabled = false
                    // Unlike the other close paths, this one keeps the activity open and sends the
                    // state update through the view model's dispatcher.
                    viewModel.actionDispatcher.dispatch(HomePageStateUpdate(19, false))
                }
                else -> {
                    val ev = origin.name.lowercase()
                    SharedUtils.logAnalyticsEvent(ev, "OnboardingPremiumPage1", "close")
                    activity.finish()
                }
            }
        }
    }
}
