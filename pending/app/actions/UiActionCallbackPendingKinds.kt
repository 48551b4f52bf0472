package app.actions
import x0.*

import analytics.AppAnalytics
import android.app.Activity
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import auth.AuthHolder
import blocker.util.BlockerUtils
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import accessibility.AccessibilityNavigator
import org.syretec.dorsanix.features.focusSession.FocusSessionViewModel

/**
 * Kinds 0 and 1 of [UiActionCallback] (focus session: confirm the app selection, start a session),
 * moved here verbatim until confirmSelections and showNoAppsSelectedMessage exist; the slots are
 * filled as UiActionCallback's constructors fill them.
 */
class UiActionCallbackPendingKinds(
    private val primary: Any?,
    private val secondary: Any?,
    private val tertiary: Any?,
    private val quaternary: Any?,
    private val state: State<*>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // This value is passed to startSession or onFinish. It stays empty when there is no
        // signed-in uid or no first selection.
        var blocklist = ""
        when (kind) {
            0 -> {
                val s2 = primary as CoroutineScope
                val onConfirm = secondary as Function1<*, *>
                val sheetState = tertiary as x0.K0_2
                val firstState = quaternary as MutableState<*>
                val secondState = state as MutableState<*>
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
                // The accessibility check comes first, so a session never starts while the service
                // is off, even with apps selected.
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
                        // A failure is swallowed and the holder stays null, so the next tap tries
                        // again.
                        runCatching {
                            AuthHolder.firebaseAuth = FirebaseAuth.getInstance(FirebaseApp.getInstance())
                        }
                    }
                    val user2: FirebaseUser? = AuthHolder.firebaseAuth?.currentUser
                    val uid = user2?.uid
                    // A signed-out user still starts a session, with an empty string.
                    if (uid != null) {
                        blocklist = uid
                    }
                    fsViewModel.startSession(state.value as List<*>, blocklist)
                    AppAnalytics.logEvent("focus_session", "FocusSessionPage", "start_session")
                }
            }
            else -> throw IllegalArgumentException("UiActionCallback kind $kind is in src")
        }
    }
}
