package app.onboarding.content

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.billing.PremiumSource
import app.billing.PurchaseSku
import app.util2.SharedUtils
import org.syretec.dorsanix.R

/**
 * The floating premium page that PremiumNavigator opens: "Upgrade to Premium" over the plans of
 * the "premium" offering (the mapper's trial-user offering, the one the offer labels read), the
 * annual plan selected first. Closing logs "close" under [source] (as the page's close action
 * does for every origin but onboarding and every-app-open, which this page is not opened from)
 * and finishes the activity; a launch without a source logs nothing.
 */
@Composable
fun PremiumFloatingContent(source: PremiumSource?) {
    val activity = LocalContext.current as Activity
    OfferPlansPage(
        activity = activity,
        title = stringResource(R.string.upgrade_dialog_title),
        isTrialUser = true,
        preferredPlan = PurchaseSku.ANNUAL,
        listAll = true,
        buyLabel = stringResource(R.string.upgrade_now),
        closeLabel = stringResource(R.string.close),
        onClose = {
            source?.let { SharedUtils.logAnalyticsEvent(it.name.lowercase(), "OnboardingPremiumPage1", "close") }
            activity.finish()
        },
    )
}
