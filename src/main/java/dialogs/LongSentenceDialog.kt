package dialogs

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.longsentence.LongSentenceDialogContent
import app.longsentence.LongSentences
import app.util2.SharedUtils
import org.syretec.dorsanix.features.strictPage.data.LongSentenceShowStatus
import uc.PluginKeys

/**
 * The long-sentence challenge shown before a guarded change (a Home switch turned off, an app
 * whitelisted...). [state] holds the pending [LongSentenceShowStatus]:
 * - buddy NONE and isShow: the change is confirmed at once (status cleared, then its isSuccess
 *   runs; once only);
 * - buddy LONG_SENTENCE and isShow: a dialog asks to type a sentence. A sentence that does not
 *   match only shows "Text does not match"; the right one runs isSuccess and closes the dialog.
 *   Cancel, back or a tap outside closes it without running isSuccess, so the change is not made;
 * - any other buddy (time delay, QR buddy): nothing here, those have their own dialogs.
 */
@Composable
fun LongSentenceDialog(state: MutableState<LongSentenceShowStatus>) {
    val status = state.value
    when {
        status.selectedBuddy == PluginKeys.NONE -> if (status.isShow) {
            LaunchedEffect(status) {
                // Confirmed once: skipped when something else (another buddy handler on the same
                // page) already took and replaced this status; cleared before the change is made.
                if (state.value === status) {
                    state.value = LongSentenceShowStatus()
                    status.isSuccess()
                }
            }
        }
        status.selectedBuddy == PluginKeys.LONG_SENTENCE && status.isShow -> ShownDialog(state, status)
    }
}

@Composable
private fun ShownDialog(state: MutableState<LongSentenceShowStatus>, status: LongSentenceShowStatus) {
    val context = LocalContext.current
    // A new sentence, empty field and hidden error each time a challenge is shown.
    val sentence = remember(status) { LongSentences.pick(context) }
    val input = remember(status) { mutableStateOf("") }
    val showError = remember(status) { mutableStateOf(false) }
    val focusRequester = remember { FocusRequester() }
    val activity = context.findActivity()
    DisposableEffect(activity) {
        // No screenshots of the sentence while the challenge is up.
        activity?.window?.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        SharedUtils.logAnalyticsEvent("longSentence", "LongSentenceHome", "show")
        onDispose { activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE) }
    }
    LaunchedEffect(status) {
        // The field may not be laid out yet (e.g. no window focus); typing still works then.
        runCatching { focusRequester.requestFocus() }
    }
    val close = { if (state.value === status) state.value = LongSentenceShowStatus() }
    Dialog(
        onDismissRequest = close,
        properties = DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = true, usePlatformDefaultWidth = false),
    ) {
        LongSentenceDialogContent(
            sentence = sentence,
            input = input,
            showError = showError,
            focusRequester = focusRequester,
            onCancel = close,
            onSubmit = { typed ->
                if (LongSentences.matches(typed, sentence)) {
                    status.isSuccess()
                    // isSuccess may already have replaced the status (the Home switches reset it).
                    close()
                } else {
                    showError.value = true
                }
            },
        )
    }
}

/** The activity this context belongs to (contexts can wrap it), or null when there is none. */
internal tailrec fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}
