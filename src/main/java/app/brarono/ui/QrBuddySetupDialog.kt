package app.brarono.ui

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Environment
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.core.content.ContextCompat
import app.buddy.ui.SetupStatus
import app.fenrotro.FenroTroState
import app.plugin.DispatchSupplier
import app.util.MessageHelper
import app.util2.SharedUtils
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksViewModel
import dimens.Dimens
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.syretec.dorsanix.R
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs
import org.syretec.dorsanix.features.fenroTroDialog.FenroTroViewModel
import org.syretec.dorsanix.features.fenroTroDialog.data.FenroTroPurchaseDataItem
import qrscan.QrCodeGenerator
import java.io.File

/** Side of the QR image drawn and saved, in pixels. */
private const val QR_SIZE = 512

/**
 * The QR buddy setup over the Strict page (the app's lost setup overlay, rewritten), one step per
 * [SetupStatus]:
 * - INSTRUCTIONS: what the buddy is; "Continue" checks the camera (asked for when not granted;
 *   refused -> toast camera_permission_required, the step stays) and moves to INITIAL;
 * - INITIAL: "Generate QR buddy" moves to GENERATED;
 * - GENERATED: the plans of the "qr_buddy" offering with their prices (the view model's
 *   purchasePlansList; selectedPurchaseItem first); "Download the QR code for just <price>" buys the
 *   chosen plan ([FenroTroViewModel.initiatePurchase]). Once the paid step has stored the code
 *   (purchaseApiSuccessResponse Success) the dialog moves to DOWNLOADED;
 * - DOWNLOADED: the QR image of the stored code with "Download this QR code" ([saveQrCode]), and
 *   "Done", which turns the buddy on (DispatchSupplier 27: IS_QR_BUDDY_ENABLED = true) and closes.
 * "Close", back or a tap outside end the setup at any step without turning the buddy on.
 */
@Composable
fun QrBuddySetupDialog(onClose: () -> Unit) {
    val context = LocalContext.current
    val vm: FenroTroViewModel = mavericksViewModel()
    val state: FenroTroState by vm.collectAsState()
    val step = remember { mutableStateOf(SetupStatus.INSTRUCTIONS) }

    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) {
            SharedUtils.logAnalyticsEvent("qr_buddy", "qrCode", "camera_granted_qr_buddy_instructions")
            step.value = SetupStatus.INITIAL
        } else {
            MessageHelper.showMessage(R.string.camera_permission_required)
        }
    }
    // The paid step ends the purchase step: the code is stored, the QR can be shown.
    val paid = state.purchaseApiSuccessResponse is Success<*>
    LaunchedEffect(paid, step.value) {
        if (paid && step.value == SetupStatus.GENERATED) {
            SharedUtils.logAnalyticsEvent("qr_buddy", "qrCode", "purchase_success_qr_buddy_instructions")
            step.value = SetupStatus.DOWNLOADED
        }
    }

    Dialog(
        onDismissRequest = onClose,
        properties = DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = true, usePlatformDefaultWidth = false),
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = Dimens.scaledDp(20))
                .fillMaxWidth()
                .background(Color.White, RoundedCornerShape(Dimens.scaledDp(16)))
                .padding(Dimens.scaledDp(20)),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            when (step.value) {
                SetupStatus.INSTRUCTIONS -> {
                    StepText(stringResource(R.string.qr_buddy), stringResource(R.string.qr_buddy_description))
                    StepButton(stringResource(R.string.continue_text)) {
                        val granted = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) ==
                            PackageManager.PERMISSION_GRANTED
                        if (granted) {
                            SharedUtils.logAnalyticsEvent("qr_buddy", "qrCode", "camera_granted_qr_buddy_instructions")
                            step.value = SetupStatus.INITIAL
                        } else {
                            permissionLauncher.launch(Manifest.permission.CAMERA)
                        }
                    }
                }
                SetupStatus.INITIAL -> {
                    StepText(stringResource(R.string.qr_buddy), stringResource(R.string.download_this_qr_code_message))
                    StepButton(stringResource(R.string.generate_qr_buddy)) {
                        SharedUtils.logAnalyticsEvent("qr_buddy", "qrCode", "generate_qr_buddy_instructions")
                        step.value = SetupStatus.GENERATED
                    }
                }
                SetupStatus.GENERATED -> PurchaseStep(vm, state, context)
                SetupStatus.DOWNLOADED -> {
                    val code = state.expectedQrCode.ifEmpty { AppSharedPrefs.QR_CODE_STORE_DATA }
                    StepText(stringResource(R.string.qr_buddy_generated), stringResource(R.string.download_this_qr_code_message))
                    QrCodePanel(code, onDownloaded = {})
                    StepButton(stringResource(R.string.done)) {
                        DispatchSupplier(27)()
                        onClose()
                    }
                }
            }
            TextButton(onClick = onClose) { Text(stringResource(R.string.close)) }
        }
    }
}

/**
 * The purchase step: one row per plan (its price; a tap chooses it) and the buy button with the
 * chosen plan's price. While the store or the backend works, "Generating QR code…" replaces it.
 */
@Composable
private fun PurchaseStep(vm: FenroTroViewModel, state: FenroTroState, context: Context) {
    val plans = (state.purchasePlansList() as? List<*>).orEmpty().filterIsInstance<FenroTroPurchaseDataItem>()
    val chosen = remember { mutableStateOf<FenroTroPurchaseDataItem?>(null) }
    val item = chosen.value ?: state.selectedPurchaseItem ?: plans.firstOrNull()
    StepText(stringResource(R.string.qr_buddy), stringResource(R.string.scan_this_qr_code_manage))
    plans.forEach { plan ->
        Row(
            modifier = Modifier.fillMaxWidth().clickable { chosen.value = plan },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            RadioButton(selected = plan == item, onClick = { chosen.value = plan })
            Text(stringResource(R.string.lifetime), modifier = Modifier.weight(1f))
            Text(plan.planPrice.orEmpty(), fontWeight = FontWeight.Bold)
        }
    }
    val busy = state.isShowProgressBar is Loading<*> || state.purchaseApiSuccessResponse is Loading<*>
    if (busy) {
        Text(stringResource(R.string.generating_qr), modifier = Modifier.padding(vertical = Dimens.scaledDp(12)))
    } else if (item != null) {
        StepButton(stringResource(R.string.download_qr_for_just) + " " + item.planPrice.orEmpty()) {
            val activity = context.findHostActivity() ?: return@StepButton
            // The progress shows until the store answers (initiatePurchase hides it); a plan
            // without a package is not sold.
            if (item.planPackage != null) vm.setPaused(true)
            vm.initiatePurchase(item, activity)
        }
    }
}

/**
 * The QR image of [code] and "Download this QR code", which saves it ([saveQrCode]), toasts
 * qr_code_downloaded and then calls [onDownloaded].
 */
@Composable
fun QrCodePanel(code: String, onDownloaded: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val bitmap = remember(code) { if (code.isEmpty()) null else QrCodeGenerator.generate(code, QR_SIZE) }
    if (bitmap == null) return
    Image(
        bitmap = bitmap.asImageBitmap(),
        contentDescription = stringResource(R.string.scan_this_qr_code),
        modifier = Modifier.padding(vertical = Dimens.scaledDp(12)).size(Dimens.scaledDp(200)),
    )
    StepButton(stringResource(R.string.download_this_qr_code)) {
        scope.launch {
            withContext(Dispatchers.IO) { saveQrCode(context, bitmap) }
            MessageHelper.showMessage(R.string.qr_code_downloaded)
            onDownloaded()
        }
    }
}

/**
 * The stored buddy code again (the Strict row's "Download QR code again"): its QR image and the
 * download, logged as qr_code_redownloaded (DispatchSupplier 28). "Close" or back close it.
 */
@Composable
fun QrBuddyCodeDialog(onClose: () -> Unit) {
    Dialog(onDismissRequest = onClose, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        Column(
            modifier = Modifier
                .padding(horizontal = Dimens.scaledDp(20))
                .fillMaxWidth()
                .background(Color.White, RoundedCornerShape(Dimens.scaledDp(16)))
                .padding(Dimens.scaledDp(20)),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            StepText(stringResource(R.string.qr_buddy), stringResource(R.string.download_this_qr_code_message))
            QrCodePanel(AppSharedPrefs.QR_CODE_STORE_DATA, onDownloaded = { DispatchSupplier(28)() })
            TextButton(onClick = onClose) { Text(stringResource(R.string.close)) }
        }
    }
}

/**
 * Saves [bitmap] as PNG in the app's pictures folder (external files, else internal) as
 * qr_buddy.png and returns the file. The original writer is not in the compiled tree; the place
 * is this rewrite's choice.
 */
fun saveQrCode(context: Context, bitmap: Bitmap): File {
    val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: File(context.filesDir, "pictures")
    dir.mkdirs()
    val file = File(dir, "qr_buddy.png")
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    return file
}

/** A step's [title] and [message]. */
@Composable
private fun StepText(title: String, message: String) {
    Text(
        title,
        fontSize = Dimens.scaledSp(18).sp,
        fontWeight = FontWeight.Bold,
        color = colorResource(R.color.color_14213D),
    )
    Spacer(Modifier.height(Dimens.scaledDp(8)))
    Text(message, fontSize = Dimens.scaledSp(14).sp, color = colorResource(R.color.color_53658C))
    Spacer(Modifier.height(Dimens.scaledDp(12)))
}

/** A step's full-width button labelled [label]. */
@Composable
private fun StepButton(label: String, onClick: () -> Unit) {
    Button(onClick = onClick, modifier = Modifier.fillMaxWidth().padding(top = Dimens.scaledDp(8))) {
        Text(label)
    }
}

/** The activity this context belongs to, for the store's purchase flow. */
private tailrec fun Context.findHostActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findHostActivity()
    else -> null
}
