package app.blocklist.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.MutableLiveData
import app.actions.AppFilterCoroutine
import app.actions.LoadAppsLaunchCoroutine
import app.blocker.ui.VerifyAndAddAction
import app.homepage.state.ReviewManager
import app.mainactivity.actions.MainActivityPageState
import app.schedule.ui.ScheduleSessionLambda
import app.ui.screens.AddWebsiteContent
import app.util.DataClassHelper
import com.airbnb.mvrx.compose.collectAsState
import dialogs.findActivity
import kotlinx.coroutines.CoroutineScope
import org.syretec.dorsanix.R
import org.syretec.dorsanix.data.database.blockedApp.BlockedAppModel
import org.syretec.dorsanix.data.database.whitelistedApp.WhitelistedAppModel
import org.syretec.dorsanix.features.blocklistWhitelistPage.components.AppInfo
import org.syretec.dorsanix.features.mainActivityPage.MainActivityPageViewModel
import org.syretec.dorsanix.features.strictPage.data.LongSentenceShowStatus
import uc.PluginKeys

/**
 * The body of the Blocking page's add-website dialog ([AddWebsiteDialog]): [AddWebsiteContent] over
 * the page state's website lists; [mode] 0 adds to the blocklist, any other mode to the whitelist;
 * [open] is the dialog's visibility.
 */
@Composable
fun AddWebsiteDialogContent(mode: Int, viewModel: MainActivityPageViewModel, open: MutableState<Boolean>) {
    val activity = LocalContext.current.findActivity()!!
    val websites by viewModel.collectAsState(MainActivityPageState::userWebsiteList)
    val whitelistWebsites by viewModel.collectAsState(MainActivityPageState::userWhitelistWebsiteList)
    val reviewManager = remember { ReviewManager() }
    val added = remember { mutableStateOf(false) }
    val address = remember { mutableStateOf("") }
    AddWebsiteContent(mode, viewModel, open, activity, websites, whitelistWebsites, reviewManager, added, address)
}

/**
 * The body of the Blocking page's app picker ([SelectAppsDialog]; [SelectAppsScreenContent] in its
 * card form; [open] is the dialog's visibility): the installed apps
 * (LoadAppsLaunchCoroutine, launchable user apps), filtered by the search text (AppFilterCoroutine).
 * A tapped app is added to the blocklist ([mode] 0) or the whitelist (other) by
 * [ScheduleSessionLambda] (mode 1: accessibility service needed, an app already in either list is
 * refused with its message), after the app limit of that list is checked again
 * ([VerifyAndAddAction] mode 2: by referral count, premium lifts it; past it the picker closes with
 * the limit message). Whitelisting first goes through the buddy warning: with no buddy set it is
 * confirmed at once; with a buddy the warning stays pending in [pendingAction] (see [showBuddyWarning]).
 */
@Composable
fun SelectAppsPicker(
    mode: Int,
    viewModel: MainActivityPageViewModel,
    open: MutableState<Boolean>,
    pendingAction: MutableState<Any?> = remember { mutableStateOf(null) },
) {
    val context = LocalContext.current
    val blockedApps by viewModel.collectAsState(MainActivityPageState::blockedAppsList)
    val whitelistedApps by viewModel.collectAsState(MainActivityPageState::whitelistedAppsList)
    val premium by viewModel.collectAsState(MainActivityPageState::premiumStatus)
    val lists by rememberUpdatedState(Triple(blockedApps, whitelistedApps, premium))

    val allApps = remember { mutableStateOf<List<AppInfo>>(emptyList()) }
    val shownApps = remember { mutableStateOf<List<AppInfo>>(emptyList()) }
    val search = remember { mutableStateOf(TextFieldValue("")) }
    val loading = remember { mutableStateOf(false) }
    LaunchedEffect(Unit) { LoadAppsLaunchCoroutine(context, allApps, shownApps, 0)(this) }
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(search.value.text, allApps.value, block = AppFilterCoroutine(search, allApps, shownApps, null, 0) as suspend CoroutineScope.() -> Unit)

    val onAppSelected: (Any?) -> Unit = remember(viewModel, mode) {
        { app ->
            val (blocked, whitelisted, isPremium) = lists
            val limitReached = mutableStateOf<Any?>(false)
            VerifyAndAddAction(
                limitReached, mutableStateOf(false), mutableIntStateOf(if (mode == 0) 0 else 1),
                mutableStateOf(blocked), mutableStateOf(whitelisted), mutableStateOf(isPremium), 2,
            )()
            if (limitReached.value == true) {
                DataClassHelper.showMessage(R.string.limit_reached_app_dialog_message)
                open.value = false
            } else {
                @Suppress("UNCHECKED_CAST")
                ScheduleSessionLambda(
                    context, mode == 0,
                    MutableLiveData(blocked() as List<BlockedAppModel>?),
                    MutableLiveData(whitelisted() as List<WhitelistedAppModel>?),
                    viewModel, pendingAction, loading,
                )(app as AppInfo)
            }
        }
    }
    val onClose = remember(open) { { open.value = false } }

    @Suppress("UNCHECKED_CAST")
    SelectAppsScreenContent(onAppSelected, onClose, search, shownApps as MutableState<List<*>>, 1)()
    showBuddyWarning(pendingAction)
}

/**
 * The buddy check before an app is whitelisted: with no buddy set the pending action is confirmed
 * at once and cleared (as the buddy dialogs do for NONE). With a buddy (time delay, long sentence,
 * QR buddy) it stays in [pendingAction] for that buddy's dialog; nothing is whitelisted without it.
 */
@Composable
private fun showBuddyWarning(pendingAction: MutableState<Any?>) {
    val status = pendingAction.value as? LongSentenceShowStatus ?: return
    if (status.selectedBuddy == PluginKeys.NONE) {
        LaunchedEffect(status) {
            pendingAction.value = null
            status.isSuccess()
        }
    }
}
