// Joins a release-build merged completion-handler lambda class (kinds 2 and 3, the client's call-job link)
package j1

import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job
import kotlinx.coroutines.CancellationException

/**
 * Completion handlers merged into one class and picked by [kind]:
 * 2 - { _ -> (target as DisposableHandle).dispose() };
 * 3 - { cause -> if (cause != null) (target as Job).cancel(CancellationException(cause.message)) }.
 */
class w_2(private val target: Any?, private val kind: Int) : Function1<Throwable?, Unit> {
    override fun invoke(p1: Throwable?) {
        when (kind) {
            2 -> (target as DisposableHandle).dispose()
            3 -> if (p1 != null) (target as Job).cancel(CancellationException(p1.message))
            else -> throw UnsupportedOperationException("j1.w_2 kind $kind is not joined")
        }
    }
}
