package app.onboarding.content

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import app.billing.PurchaseSku
import app.util2.SharedUtils
import org.syretec.dorsanix.R

/**
 * The one-time offer page: "One time offer" over the annual plan of the intro offering (the
 * offer step loads the plans as for a user without trial and selects the annual one), with its
 * price and offer label; "Get it now" buys it, and the close line ("Once you close this, the offer is gone.") finishes
 * [activity]. The open event is logged on entry, as the offer step does.
 */
@Composable
fun OneTimeOfferContent(activity: Activity) {
    LaunchedEffect(Unit) {
        SharedUtils.logAnalyticsEvent("one_time_offer", "OnboardingOneTimeOfferScreen", "open")
    }
    OfferPlansPage(
        activity = activity,
        title = stringResource(R.string.one_time_offer),
        isTrialUser = false,
        preferredPlan = PurchaseSku.ANNUAL,
        listAll = false,
        buyLabel = stringResource(R.string.get_it_now),
        closeLabel = stringResource(R.string.once_you_close),
        onClose = { activity.finish() },
    )
}
