package dialogs

import android.view.WindowManager
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.fenrotro.FenroTroState
import app.longsentence.BuddyDialogCard
import app.util2.SharedUtils
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksViewModel
import dimens.Dimens
import org.syretec.dorsanix.R
import org.syretec.dorsanix.features.fenroTroDialog.FenroTroViewModel
import org.syretec.dorsanix.features.strictPage.data.LongSentenceShowStatus
import qrscan.QrScanner
import uc.PluginKeys

/**
 * The QR buddy's approval prompt, the counterpart of [LongSentenceDialog] and [TimeDelayCheck]
 * (which ignore this buddy): while [state] asks for the QR buddy (selectedBuddy QR_BUDDY and
 * isShow), a dialog asks to scan the code the buddy keeps. "Approve with QR buddy" opens the
 * camera ([QrScanner]); each decoded text goes to [FenroTroViewModel.onQrScanned]:
 * - the stored code (state isQrCodeMatched): the change is confirmed, i.e. the status's isSuccess
 *   runs and the status is cleared (the lost "continue_qr" step);
 * - another text: the state's scanError is shown and nothing changes.
 * "Close", back or a tap outside clear the status without running isSuccess ("close_qr").
 * While it is shown the window is FLAG_SECURE. Any other status draws nothing.
 */
@Composable
fun QrBuddyPrompt(state: MutableState<LongSentenceShowStatus>) {
    val status = state.value
    if (status.selectedBuddy != PluginKeys.QR_BUDDY || !status.isShow) return
    ShownPrompt(state, status)
}

@Composable
private fun ShownPrompt(state: MutableState<LongSentenceShowStatus>, status: LongSentenceShowStatus) {
    val viewModel: FenroTroViewModel = mavericksViewModel()
    val isQrCodeMatched by viewModel.collectAsState(FenroTroState::isQrCodeMatched)
    val scanError by viewModel.collectAsState(FenroTroState::scanError)
    // Per shown prompt: the scanner starts closed, and a match or error left in the (longer-lived)
    // view model by an earlier prompt counts only after a code was scanned in this one.
    val scanning = remember(status) { mutableStateOf(false) }
    val scannedHere = remember(status) { mutableStateOf(false) }

    val context = LocalContext.current
    val activity = context.findActivity()
    DisposableEffect(activity) {
        // No screenshots while the prompt is up (as the other buddy dialogs).
        activity?.window?.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        SharedUtils.logAnalyticsEvent("strict", "StrictPage", "show_qr")
        onDispose { activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE) }
    }
    LaunchedEffect(status) { viewModel.resetScan() }

    val close = {
        SharedUtils.logAnalyticsEvent("strict", "StrictPage", "close_qr")
        if (state.value === status) state.value = LongSentenceShowStatus()
    }
    LaunchedEffect(status, isQrCodeMatched) {
        if (isQrCodeMatched && scannedHere.value && state.value === status) {
            // The stored code was scanned: confirm the change once, then clear the status.
            SharedUtils.logAnalyticsEvent("strict", "StrictPage", "continue_qr")
            viewModel.resetScan()
            scanning.value = false
            status.isSuccess()
            // isSuccess may already have replaced the status (the Home switches reset it).
            if (state.value === status) state.value = LongSentenceShowStatus()
        }
    }

    Dialog(
        onDismissRequest = close,
        properties = DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = true, usePlatformDefaultWidth = false),
    ) {
        val purple = colorResource(R.color.color_803FF1)
        BuddyDialogCard(stringResource(R.string.qr_buddy_scan_title), stringResource(R.string.qr_buddy_description)) {
            if (scanning.value) {
                Spacer(Modifier.height(Dimens.scaledDp(12)))
                Box(modifier = Modifier.fillMaxWidth().height(Dimens.scaledDp(260))) {
                    QrScanner(onScanned = { text ->
                        scannedHere.value = true
                        viewModel.onQrScanned(text)
                    })
                }
            }
            if (scannedHere.value && scanError.isNotEmpty()) {
                Spacer(Modifier.height(Dimens.scaledDp(6)))
                Text(
                    text = scanError,
                    color = colorResource(R.color.color_F44336),
                    fontSize = Dimens.sp(14).sp,
                )
            }
            Spacer(Modifier.height(Dimens.scaledDp(16)))
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                TextButton(onClick = close) {
                    Text(text = stringResource(R.string.close), color = purple)
                }
                if (!scanning.value) {
                    Spacer(Modifier.width(Dimens.scaledDp(8)))
                    Button(
                        onClick = {
                            SharedUtils.logAnalyticsEvent("strict", "StrictPage", "scan_qr")
                            scanning.value = true
                        },
                        colors = ButtonDefaults.buttonColors(backgroundColor = purple, contentColor = Color.White),
                    ) {
                        Text(text = stringResource(R.string.approval_needed_action_qr_buddy_btn))
                    }
                }
            }
        }
    }
}
