package dialogs

import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.buddy.ui.DenialMessageContent
import app.util2.SharedUtils
import org.syretec.dorsanix.R
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs
import org.syretec.dorsanix.features.strictPage.data.LongSentenceShowStatus
import uc.PendingActionType
import uc.PluginKeys

/**
 * The time-delay buddy's denial dialog, the counterpart of [LongSentenceDialog] (which ignores
 * this buddy): while [state] asks for the time-delay buddy (selectedBuddy TIME_DELAY and isShow),
 * a dialog says the change is denied and offers to schedule it after TIME_DELAY_MINUTES
 * ([DenialMessageContent]: "Turn off schedule" runs TimeDelayScheduleAction for the state's
 * selectedFor keys; "Cancel", the close icon, back or a tap outside close it and change nothing).
 * While it is shown the window is FLAG_SECURE. Any other status draws nothing.
 *
 * The website/app messages follow the list type of the change: blocklist entries are removed,
 * whitelist entries added (inferred from PendingActionsManager's handling of those types).
 */
@Composable
fun TimeDelayCheck(state: MutableState<LongSentenceShowStatus>) {
    val status = state.value
    if (status.selectedBuddy != PluginKeys.TIME_DELAY || !status.isShow) return

    val context = LocalContext.current
    val delayMinutes = AppSharedPrefs.TIME_DELAY_MINUTES
    val messageRes = when (status.itemType) {
        PendingActionType.BLOCKLIST_WEBSITE -> R.string.time_delay_remove_website_message
        PendingActionType.BLOCKLIST_APPS -> R.string.time_delay_remove_app_message
        PendingActionType.WHITELIST_WEBSITE -> R.string.time_delay_add_website_message
        PendingActionType.WHITELIST_APPS -> R.string.time_delay_add_app_message
        else -> R.string.time_delay_switch_message
    }
    val buttonRes = when (status.itemType) {
        PendingActionType.BLOCKLIST_WEBSITE, PendingActionType.BLOCKLIST_APPS -> R.string.schedule_remove
        PendingActionType.WHITELIST_WEBSITE, PendingActionType.WHITELIST_APPS -> R.string.schedule_add
        else -> R.string.schedule_turn_off
    }

    val activity = context.findActivity()
    DisposableEffect(activity) {
        // No screenshots while the dialog is up (as the long-sentence challenge).
        activity?.window?.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        SharedUtils.logAnalyticsEvent("timeDelay", "TimeDelayHome", "show")
        onDispose { activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE) }
    }
    Dialog(
        onDismissRequest = {
            SharedUtils.logAnalyticsEvent("timeDelay", "TimeDelayHome", "dismiss")
            state.value = LongSentenceShowStatus()
        },
        properties = DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = true, usePlatformDefaultWidth = false),
    ) {
        DenialMessageContent(1, messageRes, delayMinutes, state, buttonRes, context)
    }
}
