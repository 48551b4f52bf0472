// Joins a release-build merged lambda class (one body per kind); only the kinds identified so far are joined
package C2

import Q1.i_2
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlin.coroutines.cancellation.CancellationException

/**
 * One-argument library lambdas merged into one class and picked by [kind]. Joined kinds:
 * 12 - Deferred.asListenableFuture completion handler: completes completer [a] from deferred [b]
 * (cancelled on CancellationException, failed on other errors, else set to the deferred's value).
 * Other kinds (22: a drag handler, 26: a cancellation signal) are not identified and fail loudly.
 */
class h_2(private val kind: Int, private val a: Any?, private val b: Any?) : (Any?) -> Unit {
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun invoke(p1: Any?) {
        when (kind) {
            12 -> {
                val completer = a as i_2
                val cause = p1 as Throwable?
                if (cause != null) {
                    if (cause is CancellationException) completer.setCancelled() else completer.setException(cause)
                } else {
                    completer.set((b as Deferred<*>).getCompleted())
                }
            }
            else -> throw UnsupportedOperationException("C2.h_2 kind $kind is not joined")
        }
    }
}
