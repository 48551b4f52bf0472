package app.dialogs

import analytics.logAnalyticsEvent
import app.billing.PremiumSource
import kotlinx.coroutines.CoroutineScope

class PremiumPageTracker(
    val page: PremiumSource,
    val variant: Int)
    : suspend (CoroutineScope) -> Unit {
    // Both variants log the same "open" event for the page.
    override suspend fun invoke(scope: CoroutineScope) {
        // The first argument is the page's enum name in lower case, so each source logs
        // separately.
        logAnalyticsEvent(page.name.lowercase(), "OnboardingPremiumPage${1}", "open")
    }
}
