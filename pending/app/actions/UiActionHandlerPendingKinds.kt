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
import app.res.StringResources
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
