/*
 * Builds a full-screen white offer page from the view model's state: a title, a countdown shown
 * only while the offer runs, the selected plan's title and price, a purchase button and a close
 * link. A spinner stands in for the plan until one is selected. The purchase lambda is handed
 * pendingPurchase, and the screen shows a spinner instead of the button whenever that flag is
 * true.
 */
package app.onboarding.content

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.screens.ActionLambda
import app.ui.screens.OneTimeOfferCoroutine
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksViewModel
import org.syretec.dorsanix.R
import org.syretec.dorsanix.features.onboarding.IntroPremiumNewViewModel
import org.syretec.dorsanix.features.onboarding.data.NewPurchasePremiumPlanDataItem

/**
 * The weekly offer screen: on entry it logs the open event, loads the offers and selects the
 * weekly plan (OneTimeOfferCoroutine kind 3); "Get weekly plan" buys the selected plan through
 * ActionLambda kind 1 (the onboarding purchase flow), which shows progress while it runs. Closing
 * finishes [activity].
 */
@Composable
fun WeeklyOfferContent(activity: Activity) {
    val viewModel: IntroPremiumNewViewModel = mavericksViewModel()
    val state by viewModel.collectAsState()
    // remember keeps this flag across recompositions but not across configuration changes.
    val pendingPurchase = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    // The Unit key runs this effect once each time the screen enters composition; later
    // recompositions do not restart it.
    LaunchedEffect(Unit) {
        OneTimeOfferCoroutine(viewModel, null, 3).invoke(this, null)
    }
    // The cast is to a nullable type, so having no selection gives null and the spinner below,
    // while a selected plan of any other type throws ClassCastException.
    val plan = state.selectedPlan() as NewPurchasePremiumPlanDataItem?
    Column(
        modifier = Modifier.fillMaxSize().background(Color.White).padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        Text(stringResource(R.string.limited_time_offer), fontSize = 28.sp, fontWeight = FontWeight.Bold)
        if (state.isOfferRunning) {
            Spacer(Modifier.height(12.dp))
            Text(stringResource(R.string.discount_offer_ends_in) + " " + state.offerCountdownTimer)
        }
        Spacer(Modifier.height(24.dp))
        if (plan != null) {
            // When planTitle is null the weekly string is shown instead, and the price line is
            // left out when totalAmount is null.
            Text(plan.planTitle ?: stringResource(R.string.weekly), fontSize = 20.sp, fontWeight = FontWeight.SemiBold)
            plan.totalAmount?.let { Text(it, fontSize = 24.sp) }
        } else {
            CircularProgressIndicator()
        }
        Spacer(Modifier.height(24.dp))
        if (pendingPurchase.value) {
            CircularProgressIndicator()
        } else {
            // The button stays disabled until the plan has a package, so a click never passes a
            // null plan.
            Button(
                onClick = { ActionLambda(activity, pendingPurchase, scope, 1).invoke(plan) },
                enabled = plan?.planPackage != null,
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(stringResource(R.string.get_weekly_plan))
            }
        }
        // Closing finishes the activity without checking pendingPurchase.
        TextButton(onClick = { activity.finish() }) {
            Text(stringResource(R.string.once_you_close))
        }
    }
}
