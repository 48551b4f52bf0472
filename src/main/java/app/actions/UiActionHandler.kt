/*
 * Bundles the click and back handlers of several screens into one callable object that picks a
 * handler by an integer case and casts its three untyped arguments to the states, callbacks, view
 * models and contexts that handler needs. Callers build it with the primary constructor, or with
 * the secondary one for case 2, and then invoke it. Each handler branch returns Unit. A wrong
 * argument type shows up only when the object is invoked, not when it is built. Cases 0, 1 and 9
 * throw, and any case number not listed runs the web-view back handler.
 */
package app.actions

import android.app.Activity
import android.content.Context
import android.webkit.WebView

import androidx.compose.runtime.State
import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import android.widget.Toast
import app.context.AppContextHolder
import app.homepage.state.ReviewManager
import app.onboarding.OnboardingCarouselJob
import app.res.StringResources
import app.viewmodel.CarouselSlides

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs
import org.syretec.dorsanix.features.signInPage.SignInPageViewModel
import org.syretec.dorsanix.utils.workManager.TimeDelayActionWorker

import app.init.PendingActionsManager
import app.util2.SharedUtils
import app.signin.GoogleSignInJob
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.billing.PremiumSource
import v4.PremiumNavigator
import app.mainactivity.actions.MainActivityActionLambda
import org.syretec.dorsanix.features.mainActivityPage.MainActivityPageViewModel
import org.syretec.dorsanix.features.strictPage.data.LongSentenceShowStatus

/**
 * Click and back handlers of several screens; [caseId] selects the handler and
 * the three arguments carry the values it needs.
 */
class UiActionHandler(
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
        @Suppress("UNUSED_PARAMETER") reviewManager: ReviewManager,
        @Suppress("UNUSED_PARAMETER") activityProvider: Activity
    ) : this(inputState, viewModel, permitStatus, 2)

    /**
     * The generic casts are unchecked, so a state or lambda with the wrong type parameter passes
     * its cast here and fails later, when its value or call is used.
     */
    override fun invoke(): Any? = when (caseId) {
        6 -> {
            @Suppress("UNCHECKED_CAST")
            val isWebPageAtTop = firstArg as State<Boolean>
            @Suppress("UNCHECKED_CAST")
            val backAction = secondArg as () -> Unit
            val homeActivityProvider = thirdArg as Activity?
            if (isWebPageAtTop.value) {
                backAction()
            } else {
                homeActivityProvider?.finish()
            }
            Unit
        }
        7 -> {
            val viewModel = firstArg as SignInPageViewModel
            val scope = secondArg as CoroutineScope
            val activity = thirdArg as Context
            SharedUtils.logAnalyticsEvent("signin", "SignInPagePageHome", "GoogleSignInButton")
            // Loading is switched on before the sign-in job is launched on the IO dispatcher, so
            // the flag is already set while the job runs off the main thread.
            viewModel.setLoading(true)
            scope.launch(Dispatchers.IO, block = GoogleSignInJob(activity, viewModel, null))
            Unit
        }
        8 -> {
            val context = firstArg as Context
            val key = secondArg as String
            @Suppress("UNCHECKED_CAST")
            val onCancel = thirdArg as () -> Unit
            SharedUtils.logAnalyticsEvent("timeDelay", "PendingActionDialog", "cancel_pending")
            // When no pending action matches the key, the work cancellation and the storage
            // rewrite are skipped, and only onCancel runs.
            val pendingActionData = PendingActionsManager.findPendingAction(key)
            if (pendingActionData != null) {
                // Through the worker's helper: WorkManager may not be initialised yet in this build
                // (no androidx.startup provider), e.g. after a restart with entries still stored.
                val workManager = TimeDelayActionWorker.workManager(context)
                val workId = pendingActionData.workerId
                // Work is cancelled by tag, so every request tagged with this worker id stops, not
                // just one.
                workManager.cancelAllWorkByTag(workId)
                val currentActions = PendingActionsManager.getPendingActions().toMutableList()
                // Every stored entry whose selectedFor equals the key is dropped, duplicates
                // included, and the remaining list is serialised back over the stored JSON.
                currentActions.removeAll { it.selectedFor == key }
                AppSharedPrefs.PENDING_ACTIONS_JSON = PendingActionsManager.gson.toJson(currentActions)
            }
            // The dialog callback runs whether or not a pending action was found.
            onCancel()
            Unit
        }
        11 -> {
            @Suppress("UNCHECKED_CAST")
            val action = firstArg as (String, String) -> Unit
            @Suppress("UNCHECKED_CAST")
            val typedKeyword = secondArg as String
            val typedDomain = thirdArg as String
            // The keyword goes first and the domain second, matching the order of the arguments.
            action(typedKeyword, typedDomain)
            Unit
        }
        10 -> {
            val context = firstArg as Context
            @Suppress("UNCHECKED_CAST")
            val setShowUpgradeDialog = secondArg as MutableState<Boolean>
            @Suppress("UNCHECKED_CAST")
            val selectedTabIndex = thirdArg as MutableIntState
            // The screen name depends on the tab: index 0 logs "BlockListScreen", and any other
            // index, such as 1, logs "WhitelistScreen".
            SharedUtils.logAnalyticsEvent("keyword", if (selectedTabIndex.intValue == 0) "BlockListScreen" else "WhitelistScreen", "block_keyword_limit_reach_premium")
            PremiumNavigator.openPremium(context, PremiumSource.FROM_FLOATING)
            // The upgrade dialog is hidden after the premium screen has been requested.
            setShowUpgradeDialog.value = false
            Unit
        }
        2 -> {
            @Suppress("UNCHECKED_CAST")
            val inputState = firstArg as MutableState<LongSentenceShowStatus>
            val viewModel = secondArg as MainActivityPageViewModel
            val permitStatus = thirdArg as String
            inputState.value = LongSentenceShowStatus(false) // Reset the prompt state
            // The follow-up action runs on the IO dispatcher inside viewModelScope, so it is
            // cancelled if the view model is cleared.
            viewModel.viewModelScope.launch(
                Dispatchers.IO,
                block = { MainActivityActionLambda(1, viewModel, permitStatus)() }
            )
            Unit
        }
        // The other cases wait in pending/ (UiActionHandlerPendingKinds) until the names they use exist.
        3 -> {
            @Suppress("UNCHECKED_CAST")
            val carouselState = firstArg as PagerState
            @Suppress("UNCHECKED_CAST")
            val scope = secondArg as CoroutineScope
            @Suppress("UNCHECKED_CAST")
            val navigateBack = thirdArg as () -> Unit
            // On any page after the first, for example page 2, a carousel job is launched with the
            // pager state. On page 0 the back press is logged and the caller navigates back.
            if (carouselState.currentPage > 0) {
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
            // Two counters are compared. With 4 steps, a currentSlide of 3 navigates away;
            // otherwise, if currentStepIndex is below 3, the slides continue from that index. If
            // currentStepIndex is already 3 while currentSlide is not, nothing happens.
            if (currentSlide.value == slides.steps.size - 1) onNavigate()
            else if (slides.currentStepIndex.value < slides.steps.size - 1) {
                slides.onContinue(slides.currentStepIndex.value, null)
            }
            Unit
        }
        5 -> {
            @Suppress("UNCHECKED_CAST")
            val referralLink = firstArg as State<String>
            val clipboardManager = secondArg as ClipboardManager
            val context = thirdArg as Context
            SharedUtils.logAnalyticsEvent("referral", "ReferralPage", "copy_link")
            // The link is read at click time, so the clipboard gets its current value.
            val payload = AnnotatedString(referralLink.value)
            clipboardManager.setText(payload)
            // The toast is shown with the holder's application context, while the message text
            // comes from the passed context.
            Toast.makeText(AppContextHolder.context(), context.getString(StringResources.link_copied), Toast.LENGTH_SHORT).show()
            Unit
        }
        // These case numbers are rejected outright, instead of falling through to the web-view
        // back handler below.
        0, 1, 9 -> throw IllegalArgumentException("UiActionHandler case $caseId is in UiActionHandlerPendingKinds")
        else -> {
            @Suppress("UNCHECKED_CAST")
            val onBack = firstArg as () -> Unit
            @Suppress("UNCHECKED_CAST")
            val isWebPageAtTop = secondArg as State<Boolean>
            @Suppress("UNCHECKED_CAST")
            val webViewRef = thirdArg as State<WebView?>
            // The WebView steps back only when the page is at the top and a WebView exists that
            // can go back; a null WebView or an empty history goes to onBack.
            if (isWebPageAtTop.value && webViewRef.value?.canGoBack() == true) {
                webViewRef.value?.goBack()
            } else {
                onBack()
            }
            Unit
        }
    }
}
