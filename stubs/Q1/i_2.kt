// Joins androidx.concurrent.futures.CallbackToFutureAdapter.Completer
package Q1

/**
 * Fixed to Completer<Any?>, where the library's Completer is generic in its result type.
 */
typealias i_2 = androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Any?>
