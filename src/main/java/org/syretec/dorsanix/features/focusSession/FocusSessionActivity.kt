/*
 * Shows the focus challenge page as a Compose screen inside its own activity, which hands itself
 * to the page so that back actions can finish it. The page reads the FocusSessionViewModel state
 * as separate Compose states and keeps four local flags for the stop, history, success and failure
 * overlays. The list body receives the state holders themselves, not their values, so it follows
 * later updates without being rebuilt. Quitting from the stop dialog ends the session through
 * relapse and then shows the failure dialog. The success dialog opens when the view model's timer
 * marks the session completed, and closing it reports the challenge complete.
 */
package org.syretec.dorsanix.features.focusSession

import android.app.Activity
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import app.actions.ActivityExitAction
import app.actions.BlocklistConfirmDialog
import app.actions.FocusChallengeAppsProperty
import app.actions.FocusSessionDurationProperty
import app.actions.FocusSessionPriceProperty
import app.actions.HasPurchasedChallengeProperty
import app.actions.IsFocusSessionActiveProperty
import app.actions.LazyListContentLambda
import app.actions.PrefsResetAction
import app.actions.PurchaseInProgressRef
import app.actions.RemainingTimeProperty
import app.actions.SessionCompletedProperty
import app.actions.SessionStatusContent
import app.focus.FocusScreens
import app.sheet.FocusSessionSheet
import app.util.sdp
import app.util2.SharedUtils
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksViewModel
import kotlinx.coroutines.launch
import org.syretec.dorsanix.R
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs
import theme.AppTypography

/** The focus challenge page, an activity of its own: its back arrow and back press finish it. */
class FocusSessionActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The activity is passed on so the header arrow and the back handler can call finish on
        // it.
        setContent { FocusSessionPage(this) }
    }
}

/**
 * The page as FocusSessionScreen lays it out (kinds 1 and 0, in compiled form in pending/): the
 * picker sheet (FocusSessionSheet) over the page; the header with the back arrow; the list built by
 * LazyListContentLambda (FocusSessionContent: price, timer, history card, chosen apps, and the buy,
 * start or stop button); then the quit dialog, the history, and the success and failure dialogs.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FocusSessionPage(activity: Activity) {
    // The view model is built by its companion factory, which takes the API client from the global
    // Koin container; its init loads the price and resumes any saved session.
    val viewModel: FocusSessionViewModel = mavericksViewModel()
    val apps = viewModel.collectAsState(FocusChallengeAppsProperty)
    val price = viewModel.collectAsState(FocusSessionPriceProperty)
    val isActive = viewModel.collectAsState(IsFocusSessionActiveProperty)
    val remaining = viewModel.collectAsState(RemainingTimeProperty)
    val duration = viewModel.collectAsState(FocusSessionDurationProperty)
    val purchased = viewModel.collectAsState(HasPurchasedChallengeProperty)
    // collectAsState needs a KProperty1 of FocusSessionState, so the object is cast; the
    // suppression only silences the compile-time warning.
    @Suppress("UNCHECKED_CAST")
    val purchasing = viewModel.collectAsState(PurchaseInProgressRef.INSTANCE as kotlin.reflect.KProperty1<app.focus.session.FocusSessionState, Boolean>)
    val completed = viewModel.collectAsState(SessionCompletedProperty)
    val scope = rememberCoroutineScope()
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    val showStopDialog = remember { mutableStateOf(false) }
    val showHistory = remember { mutableStateOf(false) }
    val showSuccess = remember { mutableStateOf(false) }
    val showFailure = remember { mutableStateOf(false) }
    // Keyed on the completed flag, this runs again only when that flag changes, and it only ever
    // sets showSuccess to true; clearing it is left to the dialog's dismiss callback.
    LaunchedEffect(completed.value) { if (completed.value) showSuccess.value = true }
    // UiActionHandler 0: back closes the sheet first, then the page.
    BackHandler {
        // hide is a suspend call, so it runs in the remembered scope; one back press closes only
        // the sheet and leaves the page open.
        if (sheetState.isVisible) {
            scope.launch { sheetState.hide() }
        } else {
            SharedUtils.logAnalyticsEvent("focus_session", "FocusSessionPage", "main_back_pressed")
            activity.finish()
        }
    }
    // The sheet's second argument is the negation of isActive, and its confirm goes straight to
    // selectChallengeApps, which only replaces focusChallengeApps in the state.
    ModalBottomSheetLayout(
        sheetContent = { FocusSessionSheet(sheetState, !isActive.value, apps.value, viewModel::selectChallengeApps) },
        sheetState = sheetState,
        sheetShape = RoundedCornerShape(topStart = 24.sdp, topEnd = 24.sdp),
        sheetElevation = 8.sdp,
        sheetBackgroundColor = Color.White,
    ) {
        Box(modifier = Modifier.fillMaxSize().background(colorResource(R.color.color_FBF8FF))) {
            Column {
                Spacer(modifier = Modifier.height(30.sdp))
                Box(modifier = Modifier.fillMaxWidth().padding(horizontal = 19.sdp), contentAlignment = Alignment.CenterStart) {
                    Text(
                        text = stringResource(R.string.focus_challenge),
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = androidx.compose.ui.text.style.TextAlign.Center,
                        style = AppTypography.headlineMedium.copy(fontSize = 16.sp, fontWeight = FontWeight.Medium),
                    )
                    Image(
                        painter = painterResource(R.drawable.ic_back),
                        contentDescription = null,
                        modifier = Modifier.size(24.sdp).clickable(onClick = ActivityExitAction(activity, 0)),
                    )
                }
                // Keyed on viewModel and activity, the lambda is created once; it sees new values
                // because it holds the State objects, not snapshots of them.
                val listContent = remember(viewModel, activity) {
                    LazyListContentLambda(
                        viewModel, activity, apps, scope, sheetState, price, isActive, remaining, duration,
                        purchased, showHistory, purchasing, showStopDialog,
                    )
                }
                LazyColumn(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.sdp), content = listContent)
            }
            if (showStopDialog.value) {
                // Websites show their URL and apps their name, with null as empty, joined by the
                // default ", " separator: an app named A and a site B give "A, B".
                val names = apps.value.joinToString { if (it.isWebsite) it.websiteUrl.orEmpty() else it.name.orEmpty() }
                Dialog(onDismissRequest = { PrefsResetAction(showStopDialog, 2).invoke() }) {
                    // UiActionHandler 1: quitting ends the challenge as a relapse and shows the failure.
                    BlocklistConfirmDialog(names, {
                        // relapse reports the challenge only when a challenge id is saved, but it
                        // always stops the timer and marks the session interrupted; only after
                        // that does the stop dialog give way to the failure dialog.
                        viewModel.relapse()
                        showStopDialog.value = false
                        showFailure.value = true
                        SharedUtils.logAnalyticsEvent("focus_session", "FocusSessionPage", "quit_confirmed")
                    }, { PrefsResetAction(showStopDialog, 2).invoke() }, 1)()
                }
            }
            if (showHistory.value) {
                FocusScreens.FocusSessionScreen { PrefsResetAction(showHistory, 3).invoke() }
            }
            if (showSuccess.value) {
                // An empty dismiss handler means a back press or an outside tap cannot close the
                // dialog; only the content's own callback clears the flag.
                Dialog(onDismissRequest = {}) {
                    SessionStatusContent(price.value, {
                        // The current challenge id is read from the state at dismissal time;
                        // completeSession has set it, and launchChallenge then clears it from the
                        // prefs and the state, so a second report is skipped by the isNotEmpty
                        // check.
                        PrefsResetAction(showSuccess, 4).invoke()
                        // FocusSessionLambda's dismiss: the finished challenge is reported complete.
                        viewModel.runAction { if (it.currentChallengeId.isNotEmpty()) viewModel.launchChallenge(it.currentChallengeId, "complete") }
                    }, 3)()
                }
            }
            if (showFailure.value) {
                Dialog(onDismissRequest = {}) {
                    // Here only the flag is cleared, because the relapse was already sent to the
                    // backend when the quit was confirmed.
                    SessionStatusContent(price.value, { PrefsResetAction(showFailure, 5).invoke() }, 1)()
                }
            }
        }
    }
}
