package app.onboarding.content

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import app.billing.PurchaseSku
import app.util2.SharedUtils
import org.syretec.dorsanix.R

/**
 * The weekly offer page, drawn as `WeeklyOfferContent` (which waits in pending/ on its view model)
 * lays it out: "Limited time offer" over the weekly plan of the "premium" offering (the weekly
 * offer step loads the plans as for a trial user and selects the weekly one), with its price;
 * "Get weekly plan" buys it, "Once you close this, the offer is gone."
 * finishes [activity]. The open event is logged on entry, as the weekly offer step does.
 */
@Composable
fun WeeklyOfferPage(activity: Activity) {
    LaunchedEffect(Unit) {
        SharedUtils.logAnalyticsEvent("WeeklyOfferActivity", "OnboardingOneTimeOfferScreen", "open")
    }
    OfferPlansPage(
        activity = activity,
        title = stringResource(R.string.limited_time_offer),
        isTrialUser = true,
        preferredPlan = PurchaseSku.WEEKLY_PLAN,
        listAll = false,
        buyLabel = stringResource(R.string.get_weekly_plan),
        closeLabel = stringResource(R.string.once_you_close),
        onClose = { activity.finish() },
    )
}
