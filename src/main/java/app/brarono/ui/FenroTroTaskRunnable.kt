/*
 * Runs one of several jobs chosen by kind, and each job casts the five untyped arguments to the
 * types it needs. Kind 0 waits for the camera provider, connects a preview to the given view and a
 * QR analyzer to the given executor, then binds both to the back camera under the lifecycle owner.
 * Any other kind throws IllegalArgumentException.
 */
package app.brarono.ui

import android.util.Log
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.ExecutorService
import qrscan.QrCodeAnalyzer

/**
 * Runnable that performs one of several tasks on the given arguments, selected by [kind]. Kind 0
 * (bind the camera preview and the QR analysis) is here; the others wait in
 * FenroTroTaskRunnablePendingKinds.
 */
class FenroTroTaskRunnable(
  val first: Any?,
  val second: Any?,
  val third: Any?,
  val fourth: Any?,
  val fifth: Any?,
  val kind: Int
) : Runnable {

  @Suppress("UNCHECKED_CAST")
  override fun run() {
    when (kind) {
      0 -> {
        val cameraProviderFuture = first as ListenableFuture<ProcessCameraProvider>
        val lifecycleOwner = second as LifecycleOwner
        val previewView = third as PreviewView
        val cameraExecutor = fourth as ExecutorService
        val onQrCodeScanned = fifth as (String) -> Unit
        // get() blocks the calling thread until the provider future completes.
        val cameraProvider = cameraProviderFuture.get()
        val preview = Preview.Builder().build()
        preview.setSurfaceProvider(previewView.surfaceProvider)
        // With keep-only-latest, frames that arrive while the analyzer is busy are dropped, so
        // only the newest frame waits.
        val imageAnalysis = ImageAnalysis.Builder()
          .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
          .build()
        imageAnalysis.setAnalyzer(cameraExecutor, QrCodeAnalyzer(onQrCodeScanned))
        val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
        try {
          // Unbinding first lets this run again without conflicting with use cases bound earlier,
          // and a failed bind is only logged.
          cameraProvider.unbindAll()
          cameraProvider.bindToLifecycle(lifecycleOwner, cameraSelector, preview, imageAnalysis)
        } catch (e: Exception) {
          // Binding failures are logged
          Log.e("FenroTroTaskRunnable", "Binding camera preview and analysis failed", e)
        }
      }
      else -> throw IllegalArgumentException("FenroTroTaskRunnable kind $kind is in FenroTroTaskRunnablePendingKinds")
    }
  }
}
