/*
 * Packs a UI callback into an object: the selector picks one branch of invoke, and firstArg and
 * secondArg are cast to whatever that branch needs. A caller must pair each selector with
 * arguments of the matching types, or the cast throws ClassCastException when the action runs, not
 * when it is built. Each handled branch does a short piece of work and returns Unit: logging an
 * analytics event, updating Compose state, launching a coroutine or calling a passed-in callback.
 * Any selector without a branch builds fine but throws IllegalArgumentException once invoked.
 */
package app.actions
import x0.*
import d.*

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.account.AccountJob
import app.analytics.AnalyticsUtil
import app.billing.PremiumSource
import app.context.AppContextHolder
import app.mainactivity.actions.ListItemUpdateCoroutine
import app.util.DataClassHelper
import app.homepage.state.ReviewManager
import org.syretec.dorsanix.features.statisticsPage.StatisticsPageViewModel
import com.airbnb.mvrx.Async
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs
import org.syretec.dorsanix.features.accountPage.AccountPageViewModel
import org.syretec.dorsanix.features.blocklistWhitelistPage.components.AppInfo
import org.syretec.dorsanix.features.focusSession.FocusSessionViewModel
import org.syretec.dorsanix.features.focusSession.data.FocusChallengeApp
import org.syretec.dorsanix.features.landingPage.LandingPageViewModel
import org.syretec.dorsanix.features.landingPage.data.BottomNavItemDataModel
import org.syretec.dorsanix.features.mainActivityPage.MainActivityPageViewModel
import org.syretec.dorsanix.features.fenroTroDialog.data.FenroTroPurchaseDataItem
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames
import v4.PremiumNavigator

/**
 * Instances hold no state of their own beyond the three constructor values, so invoking the same
 * instance twice repeats every side effect, such as logging the analytics event a second time.
 */
@Suppress("UNCHECKED_CAST")
@OptIn(InternalSerializationApi::class)
class DeferredAction(val selector: Int, val firstArg: Any?, val secondArg: Any?) :
    () -> Any? {

    /**
     * reviewManager is not kept; this constructor always selects branch 3.
     */
    constructor(context: Context, reviewManager: ReviewManager, state: MutableState<Boolean>) : this(3, context, state)

    /**
     * Each selector value appears in exactly one branch, so the order of the branches below does
     * not change which one runs.
     */
    override fun invoke(): Any? {
        when (selector) {
            1 -> {
                val focusSessionViewModel = firstArg as FocusSessionViewModel
                val activity = secondArg as Activity

                // The purchase runs on the IO dispatcher (FocusSessionViewModel.purchaseChallenge).
                focusSessionViewModel.purchaseChallenge(activity)
                // Logged as soon as purchaseChallenge returns, without checking any outcome of the
                // purchase.
                AnalyticsUtil.logEvent(
                    "focus_session",
                    "FocusSessionPage",
                    "purchase_focus_challenge"
                )
                return Unit
            }

            2 -> {
                val websiteUrl = firstArg as String
                val selectedTargets = secondArg as MutableState<List<FocusChallengeApp>>

                // Assigning a new list, rather than changing the old one, gives the MutableState a
                // different value, so readers of the state see the update. There is no check for
                // an existing entry, so adding the same URL twice appends it twice. For example, a
                // list of two targets becomes three, with the website last.
                selectedTargets.value = selectedTargets.value + FocusChallengeApp(
                    "",
                    "",
                    "WEBSITE",
                    websiteUrl
                )
                AnalyticsUtil.logEvent(
                    "focus_session",
                    "WebsiteSelection",
                    "suggested_website_added"
                )
                return Unit
            }

            4 -> {

                // The model may be null.
                val model = firstArg as BottomNavItemDataModel?

                val viewModel = secondArg as LandingPageViewModel
                model?.let {
                    // Both the model and its navIdentifier must be non-null, or nothing is logged
                    // or selected. The label uses Locale.ROOT, so a name such as HOME becomes home
                    // whatever the device locale is.
                    model.navIdentifier?.let { navIdentifier ->
                        AnalyticsUtil.logEvent(
                            "navigation",
                            "BottomNavItem",
                            navIdentifier.name.lowercase(Locale.ROOT)
                        )
                        viewModel.selectNavItem(
                            navIdentifier,
                        )
                    }
                }
                return Unit
            }

            // Unwraps the Async held in the State through Async.invoke and passes the result to
            // the callback. That result can be null, for example while nothing has loaded.
            7 -> {
                (firstArg as (Any?) -> Any?).invoke(((secondArg as State<*>).value as Async<*>).invoke())
                return Unit
            }

            14 -> {
                val scope = firstArg as CoroutineScope
                val accountViewModel = secondArg as AccountPageViewModel
                // Goes through the private launch extension at the end of the class, which casts
                // the AccountJob continuation to a suspend block. The job runs in the caller's
                // scope, so cancelling that scope cancels it.
                scope.launch(
                    Dispatchers.IO,
                    block = AccountJob(accountViewModel, null, 1)
                )
                return Unit
            }

            15 -> {
                val item = firstArg as FenroTroPurchaseDataItem?
                val onItemClick = secondArg as (FenroTroPurchaseDataItem) -> Any?
                item?.let {
                    // A null item skips the callback entirely.
                    onItemClick.invoke(it)
                }
                return Unit
            }

            16 -> {
                val viewModel = firstArg as MainActivityPageViewModel
                val info = secondArg as AppInfo
                val packageName = info.packageName
                val appName = info.appName
                // The list update runs asynchronously in the view model's scope on the IO
                // dispatcher. The confirmation message below is shown at once, without waiting for
                // the update to finish.
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    ListItemUpdateCoroutine(viewModel, packageName, appName, 3)()
                }
                DataClassHelper.showMessage(info.appName + " added to whitelist")
                return Unit
            }

            17 -> {
                (firstArg as (String) -> Any?).invoke(secondArg as String)
                return Unit
            }

            3 -> {
                val context = firstArg as Context
                val isBlockAppAndWebsiteClick = secondArg as MutableState<Boolean>
                AnalyticsUtil.logEvent(
                    "switch",
                    "HomeSwitchPage",
                    "block_all"
                )
                // Premium users get the combined app and website blocking flag set. Everyone else
                // is sent to the premium screen with the floating source, and no flag changes.
                if (AppSharedPrefs.PREMIUM_SUB_STATUS) {
                    AppSharedPrefs.WEB_CURTAIN_WITH_APPS = true
                    context as Activity
                } else {
                    PremiumNavigator.startPremiumActivity(context, PremiumSource.FROM_FLOATING)

                }
                // Reset on both paths, so the click state never stays true after this action.
                isBlockAppAndWebsiteClick.value = false
                return Unit
            }
            11 -> {
                val mainActivity = (firstArg as d.h_2)
                val isBlockAppAndWebsiteClick = secondArg as MutableState<Int>
                AnalyticsUtil.logEvent(
                    "homePage",
                    "AllowAccessPermissionPage",
                    "usage_access_permission_click"
                )
                // Opens the system usage-access settings, with a package URI built from the
                // application context's package name.
                val launchUsageAccess = Intent()
                    .apply {
                        action = Settings.ACTION_USAGE_ACCESS_SETTINGS
                        data = Uri.fromParts("package", AppContextHolder.appContext().packageName, null)
                    }
                mainActivity.I(launchUsageAccess)
                // Set to 1 after the settings request is handed to the activity.
                isBlockAppAndWebsiteClick.value = 1
                return Unit
            }
            12 -> {
                val viewModel = firstArg as StatisticsPageViewModel
                val selectedDurationIndex = ((secondArg as State<*>).value as Number).toInt()
                // Only index 1 maps to period 1; every other value maps to 0. For example, 1 gives
                // 1, while 0 or 2 give 0.
                viewModel.selectTimePeriod(if (selectedDurationIndex == 1) 1 else 0)
                return Unit
            }
            // The other kinds wait in pending/ (DeferredActionPendingKinds) until the names they use exist.
            else -> throw IllegalArgumentException("DeferredAction kind $selector is in DeferredActionPendingKinds")
        }
    }

    /**
     * Launches a Java suspend lambda (a SuspendLambda subclass such as [AccountJob]), which Kotlin
     * sees as a Continuation rather than a suspend function type.
     */
    @Suppress("UNCHECKED_CAST")
    private fun CoroutineScope.launch(context: kotlin.coroutines.CoroutineContext, block: kotlin.coroutines.Continuation<Any?>) =
        launch(context, block = block as suspend CoroutineScope.() -> Unit)
}
