// Joins androidx.concurrent.futures.CallbackToFutureAdapter.Resolver (`P` = attachCompleter)
package Q1

import androidx.concurrent.futures.CallbackToFutureAdapter

/**
 * Unlike the library's generic Resolver, this one is fixed to Any?, and implementers write P,
 * which attachCompleter calls.
 */
interface j : CallbackToFutureAdapter.Resolver<Any?> {
    fun P(completer: i_2): Any?

    override fun attachCompleter(completer: i_2): Any? = P(completer)
}
