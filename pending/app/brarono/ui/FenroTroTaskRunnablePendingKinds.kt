package app.brarono.ui

import android.os.Trace
import androidx.lifecycle.D_2
import billing.BillingConnection
import billing.BillingSetupResult
import com.google.common.util.concurrent.ListenableFuture
import com.revenuecat.purchases.`PurchasesOrchestrator$Companion$canMakePayments$2$1`
import com.revenuecat.purchases.interfaces.Callback
import futures.ResultCompleter
import java.util.Objects
import java.util.concurrent.atomic.AtomicBoolean
import tracing.TraceUtils
import work.OperationFailure
import work.OperationRunner

/**
 * The kinds of FenroTroTaskRunnable other than 0 (the camera binding, in src), moved here until they
 * compile: runnable that performs one of several tasks on the given arguments, selected by [kind].
 */
class FenroTroTaskRunnablePendingKinds(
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
