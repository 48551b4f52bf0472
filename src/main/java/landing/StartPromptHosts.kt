package landing

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import app.billing.PremiumSource
import app.billing.PurchaseSku
import app.brarono.ui.RatingPopupContent
import app.homepage.state.HomePageStateUpdate
import app.mainactivity.actions.MainActivityPageState
import app.mainactivity.actions.MainScreenAction
import app.onboarding.content.OfferPlansPage
import app.ui.common.ScreenHelpers
import app.util2.SharedUtils
import com.airbnb.mvrx.compose.collectAsState
import org.syretec.dorsanix.R
import org.syretec.dorsanix.features.mainActivityPage.MainActivityPageViewModel
import paywall.PaywallPage

/**
 * The intro premium pages the start check asks for (MainViewModelLoadLambda kind 4), drawn over
 * the landing page: with `isShowIntroPremium` the paywall opened from an app start
 * (FROM_EVERY_APP_OPEN), whose close logs it and lowers the flag as the code's close action for
 * that source does (HomePageStateUpdate 19); with `isShowIntroPremiumTwo` (every fourth opening)
 * an offer page, closed by MainScreenAction 1. Which page "Two" was is not in the tree: guessed to
 * be the offer page (OfferPlansPage, the page with the offer countdown) set up as the one-time
 * offer is.
 */
@Composable
fun IntroPremiumHost(viewModel: MainActivityPageViewModel) {
    val showIntro by viewModel.collectAsState(MainActivityPageState::isShowIntroPremium)
    val showIntroTwo by viewModel.collectAsState(MainActivityPageState::isShowIntroPremiumTwo)
    val context = LocalContext.current
    if (showIntroTwo) {
        val activity = context.findActivity() ?: return
        OfferPlansPage(
            activity = activity,
            title = stringResource(R.string.one_time_offer),
            isTrialUser = false,
            preferredPlan = PurchaseSku.ANNUAL,
            listAll = false,
            buyLabel = stringResource(R.string.get_it_now),
            closeLabel = stringResource(R.string.close),
            onClose = { MainScreenAction(viewModel, 1).invoke() },
        )
    } else if (showIntro) {
        PaywallPage(PremiumSource.FROM_EVERY_APP_OPEN) {
            val source = PremiumSource.FROM_EVERY_APP_OPEN.name.lowercase()
            SharedUtils.logAnalyticsEvent(source, "OnboardingPremiumPage1", "close")
            ScreenHelpers.isLoggingEnabled = false
            viewModel.dispatcher.dispatch(HomePageStateUpdate<MainActivityPageState>(19, false))
        }
    }
}

/**
 * The rating popup the start check asks for (`isShowRatingDialog`, HomePageStateUpdate 20): the
 * bottom sheet of [RatingPopupContent] over a dimmed landing page that takes no taps. The popup's
 * own actions hide it (its visibility state); then the flag is lowered. Nothing in the tree says
 * free access was unlocked at an app start, so the popup opens with the plain rating message.
 */
@Composable
fun RatingPopupHost(viewModel: MainActivityPageViewModel) {
    val show by viewModel.collectAsState(MainActivityPageState::isShowRatingDialog)
    if (!show) return
    val context = LocalContext.current
    val dialogVisible = remember { mutableStateOf(true) }
    val isFreeAccessUnlocked = remember { mutableStateOf(false) }
    val showFeedback = remember { mutableStateOf(false) }
    val feedbackText = remember { mutableStateOf(TextFieldValue("")) }
    // -1: no star chosen yet (closing then sends nothing).
    val rating = remember { mutableStateOf(-1) }
    LaunchedEffect(dialogVisible.value) {
        if (!dialogVisible.value) {
            viewModel.dispatcher.dispatch(HomePageStateUpdate<MainActivityPageState>(20, false))
        }
    }
    if (!dialogVisible.value) return
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.5f))
            .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {},
    ) {
        RatingPopupContent(isFreeAccessUnlocked, showFeedback, feedbackText, viewModel, dialogVisible, rating, context)
    }
}

private fun Context.findActivity(): Activity? {
    var current: Context? = this
    while (current is ContextWrapper) {
        if (current is Activity) return current
        current = current.baseContext
    }
    return null
}
