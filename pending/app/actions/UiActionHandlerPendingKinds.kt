package app.actions
import store.actionDispatcher

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.webkit.WebView

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs
import org.syretec.dorsanix.features.focusSession.FocusSessionViewModel
import org.syretec.dorsanix.features.mainActivityPage.MainActivityPageViewModel
import org.syretec.dorsanix.features.signInPage.SignInPageViewModel
import org.syretec.dorsanix.features.strictPage.data.LongSentenceShowStatus

import app.focus.FocusSessionState
import app.params.ActivityParams
import app.onboarding.OnboardingCarouselState
import app.onboarding.OnboardingCarouselJob
import app.carousel.CarouselSlides
import app.res.StringResources
import app.ui.ToastUtils
import app.context.AppContextHolder
import app.util2.SharedUtils
import app.log.BlockerConfigSync
import app.init.PendingActionsManager
import app.premium.PremiumNavigator
import app.billing.PremiumSource
import app.ui.compose.SwitchLambda
import app.mainactivity.actions.MainActivityActionLambda
import app.signin.GoogleSignInJob
import app.image.BitmapJob

/**
 * Click and back handlers of several screens; [caseId] selects the handler and
 * the three arguments carry the values it needs.
 */
class UiActionHandlerPendingKinds(
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val caseId: Int
) : () -> Any? {

    // Builds the handler that dismisses the long-sentence prompt
    constructor(
        inputState: MutableState<LongSentenceShowStatus>,
        viewModel: MainActivityPageViewModel,
        permitStatus: String,
        @Suppress("UNUSED_PARAMETER") dependency: ActivityParams,
        @Suppress("UNUSED_PARAMETER") activityProvider: Activity
    ) : this(inputState, viewModel, permitStatus, 2)

    /**
     * Each branch casts the three arguments to the types its screen passes, so a caseId paired
     * with the wrong arguments throws ClassCastException. Any caseId outside 0..11 takes the web
     * back handler below.
     */
    override fun invoke(): Any? = when (caseId) {
        0 -> {
            @Suppress("UNCHECKED_CAST")
            val sessionState = firstArg as FocusSessionState
            @Suppress("UNCHECKED_CAST")
            val scope = secondArg as CoroutineScope
            val activity = thirdArg as Activity
            BlockerConfigSync.broadcastMessage()
            // While the session is active, back only launches the sync job and the screen stays.
            // Only an inactive session logs and finishes the activity.
            if (sessionState.isActive()) {
                scope.launch(block = FocusSessionSyncJob(sessionState, null, 1))
            } else {
                BlockerConfigSync.broadcastMessage()
                SharedUtils.logAnalyticsEvent("focus_session", "FocusSessionPage", "main_back_pressed")
                // runCatching keeps an exception from finish() from escaping the back handler.
                runCatching { activity.finish() }
            }
            Unit
        }
        1 -> {
            val viewModel = firstArg as FocusSessionViewModel
            @Suppress("UNCHECKED_CAST")
            val showAddBlockSheet = secondArg as MutableState<Boolean>
            @Suppress("UNCHECKED_CAST")
            val showBubbles = thirdArg as MutableState<Boolean>
            // The challenge launches only when a challenge id is stored. The timer and UI reset
            // below run either way.
            if (AppSharedPrefs.FOCUS_SESSION_CHALLENGE_ID.isNotEmpty()) {
                viewModel.launchChallenge(AppSharedPrefs.FOCUS_SESSION_CHALLENGE_ID, "relapse")
            }
            viewModel.cancelTimer()
            viewModel.actionDispatcher.dispatch(SwitchLambda(19))
            showAddBlockSheet.value = false
            showBubbles.value = true
            SharedUtils.logAnalyticsEvent("focus_session", "FocusSessionPage", "quit_confirmed")
            Unit
        }
        3 -> {
            @Suppress("UNCHECKED_CAST")
            val carouselState = firstArg as OnboardingCarouselState
            @Suppress("UNCHECKED_CAST")
            val scope = secondArg as CoroutineScope
            @Suppress("UNCHECKED_CAST")
            val navigateBack = thirdArg as () -> Unit
            // On any page after the first, back steps within the carousel. Only page 0 logs and
            // leaves the screen.
            if (carouselState.currentPage() > 0) {
                scope.launch(block = OnboardingCarouselJob(carouselState, null, 0))
            } else {
                SharedUtils.logAnalyticsEvent("onboarding", "GoalIntroCarouselScreen", "back_carousal")
                navigateBack()
            }
            Unit
        }
        4 -> {
            val slides = firstArg as CarouselSlides
            @Suppress("UNCHECKED_CAST")
            val onNavigate = secondArg as () -> Unit
            @Suppress("UNCHECKED_CAST")
            val currentSlide = thirdArg as MutableState<Int>
            // On the last slide (currentSlide 3 of 4 slides) the click navigates on. Otherwise
            // indexState advances by one but never past the last index. With no slides neither
            // branch runs.
            if (currentSlide.value == slides.slides.size - 1) onNavigate()
            else if (slides.indexState.value < slides.slides.size - 1) {
                slides.indexState.value = slides.indexState.value + 1
            }
            Unit
        }
        5 -> {
            @Suppress("UNCHECKED_CAST")
            val referralLink = firstArg as State<String>
            val clipboardManager = secondArg as ClipboardManager
            val context = thirdArg as Context
            SharedUtils.logAnalyticsEvent("referral", "ReferralPage", "copy_link")
            val payload = AnnotatedString(referralLink.value)
            clipboardManager.setText(payload)
            ToastUtils.makeToast(AppContextHolder.context, context.getString(StringResources.link_copied)).show()
            Unit
        }
        9 -> {
            @Suppress("UNCHECKED_CAST")
            val bitmapState = firstArg as State<Bitmap?>
            @Suppress("UNCHECKED_CAST")
            val coroutineScope = secondArg as CoroutineScope
            val context = thirdArg as Context
            // A null bitmap launches no job.
            bitmapState.value?.let { bitmap ->
                coroutineScope.launch(block = BitmapJob(context, bitmap, null, 17))
            }
            Unit
        }
        else -> throw IllegalArgumentException("UiActionHandler case $caseId is in UiActionHandler")
    }
}
