// Joins kotlin.coroutines.intrinsics.IntrinsicsKt (intercepted)
package app.ui.util

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted

object J_2 {
    @JvmStatic
    fun <T> A(continuation: Continuation<T>): Continuation<T> = continuation.intercepted()
}
