/*
 * Turns one captured set of values into a single-argument UI callback and picks its behaviour by
 * the integer kind given at construction. Kind 0 handles the web curtain switch, and kind 5 fills
 * a lazy list with plan rows. Kinds 1 and 3 start a plan purchase, and kind 6 validates a custom
 * block URL. Each branch casts the three constructor values and the invoke argument to the types
 * it expects and returns Unit. Any other kind throws.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.accountui.AccountUi
import app.actions.IndexedListAction
import app.async.ListState
import app.async.getOrNull
import app.schedule.ui.SettingsListContent
import android.app.Activity
import app.dialogs.PurchaseOnboardingFlow
import app.util2.SharedUtils
import accessibility.AccessibilityNavigator
import app.pending.PendingActionType
import blocker.util.BlockerUtils
import callback.Analytics
import org.syretec.dorsanix.features.strictPage.data.LongSentenceShowStatus
import app.actions.ViewModelLambda
import app.logging.LoggerHolder
import calsaro.CalsaRoWindowState
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs
import org.syretec.dorsanix.features.calsaRoWindow.CalsaRoWindowViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.syretec.dorsanix.features.onboarding.data.NewPurchasePremiumPlanDataItem

/**
 * Single-argument function whose behaviour is selected by [arity];
 * the three captured values are interpreted per branch.
 */
class ActionLambda(
    val param1: Any?,
    val param2: Any?,
    val param3: Any?,
    val arity: Int
) : Function1<Any?, Any?> {
    /**
     * The kind is fixed for the object's life, so one instance always runs the same branch. If a
     * caller pairs a kind with values of the wrong class, the cast fails with a ClassCastException
     * when invoke runs, not when the object is built.
     */
    override fun invoke(p1: Any?): Any? = when (arity) {
        0 -> {
            val activity = param1 as Activity
            val pendingEnableAction = param2 as MutableState<LongSentenceShowStatus?>
            val showWebBlockerChallengeState = param3 as MutableState<Boolean>
            val isChecked = p1 as Boolean
            // Only turning the switch on while the accessibility service is off reaches the else
            // branch. For example, with the service off, true opens settings and false takes this
            // branch. With the service on, both values take this branch.
            if (BlockerUtils.isAccessibilityServiceEnabled() || !isChecked) {
                Analytics.logToggle(
                    "web_curtain_",
                    "switch",
                    "HomeSwitchPage", isChecked
                )
                // Turning on only raises the challenge flag. Turning off changes nothing here; it
                // stores a pending status whose button action is a StateResetAction over the same
                // state (mode 4 clears both curtain preferences).
                if (isChecked) showWebBlockerChallengeState.value = true
                else pendingEnableAction.value = LongSentenceShowStatus(
                    true,
                    selectedFor = listOf("web_curtain", "web_curtain_with_apps"),
                    itemType = PendingActionType.MULTI_SWITCH,
                    isSuccess = StateResetAction(pendingEnableAction, 4)::invoke
                )
            } else {
                // This branch writes no state, so the switch outcome depends on what the user does
                // in the system settings screen.
                SharedUtils.logAnalyticsEvent(
                    "switch",
                    "HomeSwitchPage",
                    "accessibility_permission_from_switch"
                )
                AccessibilityNavigator.openAccessibilitySettings(activity)
            }
            Unit
        }
        // Account page list builder
        5 -> {
            val plansState = param1 as State<*>
            val pendingState = param2 as MutableState<*>
            val context = param3 as Context
            val listScope = p1 as LazyListScope
            // The ListState's value is unwrapped with getOrNull. When it gives null, no rows are
            // emitted, but the call after the if still runs.
            val logoUrl = (plansState.value as ListState<*>).getOrNull() as List<*>?
            if (logoUrl != null) {
                // The key is null, so rows are identified by position. The third argument fills
                // the content-type slot, and the count is the list size, so an empty list adds no
                // rows.
                listScope.items(
                    logoUrl.size,
                    null,
                    IndexedListAction(logoUrl),
                    // The row renderer is itself the compiled item content (scope, index,
                    // composer, changed); a composableLambdaInstance around it would not pass
                    // Kotlin's cast to a four-argument function.
                    SettingsListContent(logoUrl, context, pendingState, 1) as (@Composable LazyItemScope.(Int) -> Unit)
                )
            }
            com.google.android.gms.internal.mlkit_common.a_2.e(listScope, AccountUi.footerItem)
            Unit
        }
        1 -> {
            val item = p1 as NewPurchasePremiumPlanDataItem?
            val activity = param1 as Activity
            val pendingPurchase = param2 as MutableState<Boolean>
            val scope = param3 as CoroutineScope
            // A null item or a plan without a package makes the click do nothing, with no
            // analytics and no state change.
            if (item != null) {
                val planPackage = item.planPackage
                if (planPackage != null) {
                    SharedUtils.logAnalyticsEvent(
                        "WeeklyOfferActivity",
                        "OnboardingOneTimeOfferScreen",
                        "get_it_now"
                    )
                    // The flag is raised before launching, so the UI sees the purchase as pending
                    // at once. The same state object is handed to the purchase flow.
                    pendingPurchase.value = true
                    // The flow runs on Dispatchers.IO inside the caller's scope, so cancelling
                    // that scope also cancels the purchase coroutine.
                    scope.launch(
                        Dispatchers.IO,
                        block = PurchaseOnboardingFlow(
                            activity,
                            planPackage,
                            pendingPurchase,
                            null,
                            1
                        )
                    )
                }
            }
            Unit
        }
        // This matches kind 1 except for the analytics label and the last flow argument, which is
        // 2 instead of 1.
        3 -> {
            val item = p1 as NewPurchasePremiumPlanDataItem?
            val activity = param1 as Activity
            val pendingPurchase = param2 as MutableState<Boolean>
            val scope = param3 as CoroutineScope
            if (item != null) {
                val planPackage = item.planPackage
                if (planPackage != null) {
                    SharedUtils.logAnalyticsEvent(
                        "one_time_offer",
                        "OnboardingOneTimeOfferScreen",
                        "get_it_now"
                    )
                    pendingPurchase.value = true
                    scope.launch(
                        Dispatchers.IO,
                        block = PurchaseOnboardingFlow(
                            activity,
                            planPackage,
                            pendingPurchase,
                            null,
                            2
                        )
                    )
                }
            }
            Unit
        }
        // The other kinds wait in pending/ (ActionLambdaPendingKinds) until the names they use exist.
        6 -> {
            val customUrl = param1 as String
            val setCustomBlockWebsitesExpanded = param2 as ViewModelLambda
            val localViewModel = param3 as CalsaRoWindowViewModel
            val state = p1 as CalsaRoWindowState
            val customWebsiteBlocklist2 = state.blocklistWebsites
            val currentBlocklist = customWebsiteBlocklist2.getOrNull()
            (customWebsiteBlocklist2.getOrNull() as List<*>?)?.contains(customUrl)
            currentBlocklist.toString()
            LoggerHolder.logger.log()
            // A URL with zero length is stored and counts as saved. A non-empty URL is saved only
            // if it passes matchesUrl, the blocklist is loaded, and the URL is not already in it.
            // For example, "a.com" against a loaded list ["a.com"] gives false. A valid URL
            // against a list that is not yet loaded also gives false.
            val isSavedUI = if (customUrl.length == 0) {
                AppSharedPrefs.CUSTOM_BLOCK_URL = customUrl // allow empty string
                true
            } else if (customUrl.isNotEmpty() && BlockerUtils.matchesUrl(customUrl)) {
                val savedBlocklist = customWebsiteBlocklist2.getOrNull() as List<*>?
                if (savedBlocklist != null && !savedBlocklist.contains(customUrl)) {
                    AppSharedPrefs.CUSTOM_BLOCK_URL = customUrl
                    true
                } else false
            } else {
                false
            }
            // The blocklist is read again for the second flag, which is true only when the list is
            // loaded and holds the URL. With the list ["a.com"] and the URL "a.com", the callback
            // receives (false, true).
            val blocklist = customWebsiteBlocklist2.getOrNull() as List<*>?
            val isUrlAlreadyAdded = blocklist != null && blocklist.contains(customUrl)
            setCustomBlockWebsitesExpanded.invoke(isSavedUI, isUrlAlreadyAdded)
            // This runs after the callback whatever the outcome, on Dispatchers.IO: the blocklist
            // is loaded again (its job, WallpaperRequest 3 with IndexedLambda 14, exists nowhere).
            localViewModel.loadBlocklist()
            // The branch returns Unit whether or not the URL was saved. Any outcome is reported
            // only through the callback's two flags.
            Unit
        }
        else -> throw IllegalArgumentException("ActionLambda kind $arity is in ActionLambdaPendingKinds")
    }
}
