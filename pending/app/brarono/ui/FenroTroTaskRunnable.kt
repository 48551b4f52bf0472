package app.brarono.ui

import android.os.Trace
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.lifecycle.D_2
import androidx.lifecycle.LifecycleOwner
import billing.BillingConnection
import billing.BillingSetupResult
import com.google.common.util.concurrent.ListenableFuture
import com.revenuecat.purchases.`PurchasesOrchestrator$Companion$canMakePayments$2$1`
import com.revenuecat.purchases.interfaces.Callback
import futures.ResultCompleter
import java.util.Objects
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicBoolean
import qrscan.QrCodeAnalyzer
import tracing.TraceUtils
import work.OperationFailure
import work.OperationRunner

/**
 * Runnable that performs one of several tasks on the given arguments, selected by [kind].
 */
class FenroTroTaskRunnable(
  val first: Any?,
  val second: Any?,
  val third: Any?,
  val fourth: Any?,
  val fifth: Any?,
  val kind: Int
) : Runnable {

  /**
   * Each kind expects its arguments in a fixed order and type; a mismatch throws
   * ClassCastException here rather than being reported.
   */
  @Suppress("UNCHECKED_CAST")
  override fun run() {
    when (kind) {
      0 -> {
        val cameraProviderFuture = first as ListenableFuture<ProcessCameraProvider>
        val lifecycleOwner = second as LifecycleOwner
        val previewView = third as PreviewView
        val cameraExecutor = fourth as ExecutorService
        val onQrCodeScanned = fifth as (String) -> Unit
        // Blocks the calling thread until the provider future completes, and throws if it failed.
        val cameraProvider = cameraProviderFuture.get()
        val preview = Preview.Builder().build()
        preview.setSurfaceProvider(previewView.surfaceProvider)
        // Frames that arrive while the analyzer is busy are dropped, so scanning always works on
        // the newest frame instead of a backlog.
        val imageAnalysis = ImageAnalysis.Builder()
          .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
          .build()
        imageAnalysis.setAnalyzer(cameraExecutor, QrCodeAnalyzer(onQrCodeScanned))
        val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
        try {
          // Releases any use cases already bound so the new preview and analysis pair can claim
          // the back camera.
          cameraProvider.unbindAll()
          cameraProvider.bindToLifecycle(lifecycleOwner, cameraSelector, preview, imageAnalysis)
        } catch (e: Exception) {
          // Binding failures are ignored
        }
      }
      1 -> `PurchasesOrchestrator$Companion$canMakePayments$2$1`.a(
        first as AtomicBoolean,
        second as BillingSetupResult,
        third as Callback<*>,
        fourth as BillingConnection,
        fifth as List<*>
      )
      else -> {
        // Fails with NullPointerException before the block runs if first is null.
        Objects.requireNonNull(first)
        val label = second as String
        val block = third as () -> Unit
        val liveData = fourth as D_2<Any>
        val completer = fifth as ResultCompleter
        // Read once so endSection runs only when beginSection did.
        val tracingEnabled = TraceUtils.isEnabled()
        try {
          if (tracingEnabled) {
            Trace.beginSection(TraceUtils.truncatedLabel(label))
          }
          try {
            block()
            val success = OperationRunner.SUCCESS
            liveData.k(success)
            completer.set(success)
          } catch (e: Throwable) {
            liveData.k(OperationFailure(e))
            completer.setException(e)
          }
        } finally {
          if (tracingEnabled) {
            Trace.endSection()
          }
        }
      }
    }
  }
}
