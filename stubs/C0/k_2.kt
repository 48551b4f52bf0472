// Joins a release-build merged lambda class (one body per kind); only the kinds identified so far are joined
package C0

import java.util.concurrent.Future

/**
 * One-argument library lambdas merged into one class and picked by [kind]. Joined kinds:
 * 11 - ListenableFuture.await cancellation handler: { _: Throwable? -> future.cancel(false) }.
 * Other kinds (12: camera provider mapper, 24: a gesture helper, the function held by the
 * callback adapter) are not identified and fail loudly.
 */
class k_2(private val target: Any?, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        11 -> {
            (target as Future<*>).cancel(false)
            Unit
        }
        else -> throw UnsupportedOperationException("C0.k_2 kind $kind is not joined")
    }
}
