package qrscan

import android.Manifest
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.brarono.ui.FenroTroTaskRunnable
import app.common.AppInitializers
import java.util.concurrent.Executors
import org.syretec.dorsanix.R

/**
 * The QR scanner: the back camera's preview with QR analysis ([QrCodeAnalyzer]). Without the
 * CAMERA permission it asks for it first; refused -> toast camera_permission_required and no
 * camera. Once granted it binds the preview and the analysis to this composition's lifecycle
 * (FenroTroTaskRunnable kind 0, run when the camera provider is ready) and calls [onScanned] on
 * the main thread once per decoded code; leaving the composition unbinds the camera.
 */
@Composable
fun QrScanner(onScanned: (String) -> Unit, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val currentOnScanned by rememberUpdatedState(onScanned)
    var granted by remember {
        mutableStateOf(
            ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
        )
    }
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { ok ->
        if (ok) {
            granted = true
        } else {
            Toast.makeText(context, context.getString(R.string.camera_permission_required), Toast.LENGTH_SHORT).show()
        }
    }
    LaunchedEffect(Unit) {
        if (!granted) permissionLauncher.launch(Manifest.permission.CAMERA)
    }
    if (!granted) return

    // AppInitializers 22: the PreviewView (FILL_CENTER, match parent).
    val previewView = remember(context) { AppInitializers(22).invoke(context) as PreviewView }
    AndroidView(factory = { previewView }, modifier = modifier)
    DisposableEffect(lifecycleOwner, previewView) {
        val cameraExecutor = Executors.newSingleThreadExecutor()
        val mainHandler = Handler(Looper.getMainLooper())
        val onCode: (String) -> Unit = { text -> mainHandler.post { currentOnScanned(text) } }
        val providerFuture = ProcessCameraProvider.getInstance(context)
        providerFuture.addListener(
            FenroTroTaskRunnable(providerFuture, lifecycleOwner, previewView, cameraExecutor, onCode, 0),
            ContextCompat.getMainExecutor(context),
        )
        onDispose {
            // Posted like the binding, so it runs after a binding still queued.
            ContextCompat.getMainExecutor(context).execute { providerFuture.get().unbindAll() }
            cameraExecutor.shutdown()
        }
    }
}
