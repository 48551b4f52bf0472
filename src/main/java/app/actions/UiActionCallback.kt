/*
 * Acts as a no-argument click handler whose behaviour is picked by an integer kind set at
 * construction. Four untyped slots and one State carry the handler's inputs, and invoke casts them
 * back to the types that branch expects. Three constructors fix kind to 3, 1 or 2 and place their
 * arguments in set slots. A general constructor takes kind directly and is the only way to reach
 * kind 0 or the URL branch. Branches log an analytics event and then start a focus session,
 * advance onboarding, send feedback, or add a website to a block list. A slot holding the wrong
 * type for its kind fails with a ClassCastException only when invoke runs.
 */
package app.actions
import x0.*
import O0.*

import analytics.AppAnalytics
import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.input.TextFieldValue
import auth.AuthHolder
import blocker.util.BlockerUtils
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import accessibility.AccessibilityNavigator
import org.syretec.dorsanix.R
import org.syretec.dorsanix.data.database.addedWebsite.AddWebsiteModel
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs
import org.syretec.dorsanix.features.focusSession.FocusSessionViewModel
import org.syretec.dorsanix.features.mainActivityPage.MainActivityPageViewModel
import v4.PremiumNavigator
import app.billing.PremiumSource
import result.UiResult
import result.data
import app.util.DataClassHelper

/**
 * Implementing () -> Unit lets an instance be passed directly wherever a plain callback is
 * expected.
 */
class UiActionCallback : () -> Unit {
    /**
     * Chooses the branch in invoke. Values 0 to 3 have their own branch, and every other value
     * falls into the URL branch.
     */
    private val kind: Int
    /**
     * The meaning of primary to quaternary and state depends on kind. Each branch of invoke shows
     * which cast applies to which slot.
     */
    private val primary: Any?
    private val secondary: Any?
    private val tertiary: Any?
    private val quaternary: Any?
    private val state: State<*>

    /**
     * Sets kind 3: viewModel goes to primary, the two dialog flags to secondary and tertiary, the
     * feedback text to quaternary, and rating to state.
     */
    constructor(
        feedbackText: MutableState<TextFieldValue>,
        viewModel: MainActivityPageViewModel,
        rating: MutableState<Int>,
        feedbackDialogVisible: MutableState<Boolean>,
        ratingDialogVisible: MutableState<Boolean>,
    ) {
        this.kind = 3
        this.quaternary = feedbackText
        this.primary = viewModel
        this.state = rating
        this.secondary = feedbackDialogVisible
        this.tertiary = ratingDialogVisible
    }

    /**
     * Sets kind 1: activity goes to primary, the scope to secondary, the sheet state to tertiary,
     * the view model to quaternary, and the selected-apps list state to state.
     */
    constructor(
        activity: Activity,
        coroutineScope: CoroutineScope,
        focusSessionViewModel: FocusSessionViewModel,
        selectedApps: State<*>,
        sheetState: x0.K0_2,
    ) {
        this.kind = 1
        this.primary = activity
        this.secondary = coroutineScope
        this.quaternary = focusSessionViewModel
        this.state = selectedApps
        this.tertiary = sheetState
    }

    /**
     * The caller must match invoke's casts. For kind 0 that is CoroutineScope, Function1, x0.K0_2,
     * MutableState and MutableState; for the URL branch, String, Context (an Activity when
     * accessibility is off), MainActivityPageViewModel, anything, and a State holding a UiResult.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        state: State<*>,
        kind: Int,
    ) {
        this.kind = kind
        this.primary = first
        this.secondary = second
        this.tertiary = third
        this.quaternary = fourth
        this.state = state
    }

    /**
     * Sets kind 2: selection goes to primary, onFinish to secondary, steps to tertiary, selections
     * to quaternary, and the step counter to state.
     */
    constructor(
        selection: Set<*>,
        steps: List<*>,
        selections: O0.v_2<Int, Set<String>>,
        onFinish: (String) -> Unit,
        currentStep: MutableIntState,
    ) {
        this.kind = 2
        this.primary = selection
        this.tertiary = steps
        this.quaternary = selections
        this.secondary = onFinish
        this.state = currentStep
    }

    override fun invoke() {
        // Shared string result for kinds 1 and 2. It stays empty unless a user id or a first
        // selection is found, so callers receive "" rather than null.
        var blocklist = ""
        when (kind) {
            0 -> {
                val s2 = primary as CoroutineScope
                val onConfirm = secondary as Function1<*, *>
                val sheetState = tertiary as x0.K0_2
                val firstState = quaternary as MutableState<*>
                val secondState = state as MutableState<*>
                // confirmSelections runs in a coroutine on the given scope. The analytics call
                // below does not wait for it.
                s2.launch {
                    confirmSelections(onConfirm, sheetState, firstState, secondState)
                }
                AppAnalytics.logEvent("focus_session", "AppSelection", "selections_confirmed")
            }
            1 -> {
                val p1 = primary as Activity
                val coroutineScope = secondary as CoroutineScope
                val fsViewModel = quaternary as FocusSessionViewModel
                val sheetState = tertiary as x0.K0_2
                // Checks run in order: missing accessibility service opens settings, then an empty
                // app list shows a message, and only then does a session start.
                if (!BlockerUtils.isAccessibilityServiceEnabled()) {
                    AppAnalytics.logEvent("focus_session", "FocusSessionPage", "accessibility_permission_from_focus")
                    AccessibilityNavigator.openAccessibilitySettings(p1)
                } else if ((state.value as List<*>).isEmpty()) {
                    coroutineScope.launch {
                        showNoAppsSelectedMessage(sheetState)
                    }
                    AppAnalytics.logEvent("focus_session", "FocusSessionPage", "no_apps_selected")
                } else {
                    // FirebaseAuth is created lazily; a failure leaves it unset
                    if (AuthHolder.firebaseAuth == null) {
                        // runCatching swallows any exception, and the null check repeats on each
                        // click, so creation is retried on the next invocation.
                        runCatching {
                            AuthHolder.firebaseAuth = FirebaseAuth.getInstance(FirebaseApp.getInstance())
                        }
                    }
                    val user2: FirebaseUser? = AuthHolder.firebaseAuth?.currentUser
                    val uid = user2?.uid
                    // With no auth instance or no signed-in user, uid is null and startSession
                    // receives an empty string.
                    if (uid != null) {
                        blocklist = uid
                    }
                    fsViewModel.startSession(state.value as List<*>, blocklist)
                    AppAnalytics.logEvent("focus_session", "FocusSessionPage", "start_session")
                }
            }
            2 -> {
                val selection = primary as Set<*>
                val list = tertiary as List<*>
                val selections = quaternary as O0.v_2<Int, Set<String>>
                val onFinish = secondary as (String) -> Unit
                val currentStep = state as MutableIntState
                // The step label is one-based: intValue 0 logs "Step1". It is logged even when
                // nothing else happens.
                AppAnalytics.logEvent("onboarding", "Step" + (currentStep.intValue + 1), "Next")
                // An empty selection stops here, so the step counter stays put and onFinish is not
                // called.
                if (!selection.isEmpty()) {
                    // With three steps, indices 0 and 1 advance and index 2 finishes. With an
                    // empty steps list, size - 1 is -1, so the first press finishes at once.
                    if (currentStep.intValue < list.size - 1) {
                        val old = currentStep.intValue + 1
                        currentStep.intValue = old
                    } else {
                        // Takes the iteration-first string of the set stored under key 0, falling
                        // back to the empty string when that entry or set is missing or empty.
                        val set = selections[0]
                        if (set != null) {
                            val blocklist2 = set.firstOrNull()
                            if (blocklist2 != null) {
                                blocklist = blocklist2
                            }
                        }
                        onFinish(blocklist)
                    }
                }
            }
            3 -> {
                val rateUs = quaternary as MutableState<TextFieldValue>
                val blocklist2 = state as MutableState<Int>
                val pressedKey = secondary as MutableState<Boolean>
                val statisticsViewModel = tertiary as MutableState<Boolean>
                AppAnalytics.logEvent("rating", "RatingDialog", "feedback_submit")
                // Trimming makes whitespace-only input count as empty, which shows the
                // please_enter_your_feedback message instead of sending.
                val blocklist3 = rateUs.value.text.trim()
                if (blocklist3.length > 0) {
                    val remarksManager = primary as MainActivityPageViewModel
                    // The stored rating is offset by one before sending, so a state value of 0 is
                    // sent as 1.
                    remarksManager.sendRemark(blocklist2.value + 1, blocklist3)
                    // pressedKey and statisticsViewModel here hold the feedbackDialogVisible and
                    // ratingDialogVisible states. Both are cleared only after a remark is sent.
                    val selectedIndex = false
                    pressedKey.value = selectedIndex
                    statisticsViewModel.value = selectedIndex
                } else {
                    DataClassHelper.showMessage(R.string.please_enter_your_feedback)
                }
            }
            else -> {
                val s2 = primary as String
                val s5 = secondary as Context
                val s7 = tertiary as MainActivityPageViewModel
                // The statistics page's view model (StatisticsPageViewModel, still in pending/); not used here.
                val statisticsViewModel = quaternary
                // Strings that BlockerUtils.matchesUrl rejects end the handler with no message or
                // event.
                if (BlockerUtils.matchesUrl(s2)) {
                    if (!BlockerUtils.isAccessibilityServiceEnabled()) {
                        AccessibilityNavigator.openAccessibilitySettings(s5 as Activity)
                    } else if ((((state.value as UiResult).data() as List<*>?)?.size ?: 0) >= 1 && !AppSharedPrefs.PREMIUM_SUB_STATUS) {
                        PremiumNavigator.launch(s5, PremiumSource.FROM_FLOATING)
                    } else {
                        val websites = (state.value as UiResult).data() as List<AddWebsiteModel>?
                        val notAdded = websites != null && !websites.any { it.website == s2 }
                        if (notAdded && s2.replace("www.", "") != AppSharedPrefs.CUSTOM_BLOCK_URL) {
                            s7.addBlockAndBlackList(s2)
                        } else {
                            // When the stripped URL equals CUSTOM_BLOCK_URL, the custom-redirect
                            // message is shown. Otherwise the add_blocklist_website_error message
                            // is shown.
                            DataClassHelper.showMessage(if (s2.replace("www.", "") != AppSharedPrefs.CUSTOM_BLOCK_URL) R.string.add_blocklist_website_error else R.string.website_added_as_custom_url_redirect)
                        }
                    }
                }
            }
        }
    }
}
