// Joins kotlin.ResultKt (throwOnFailure `Q`, createFailure `s`) and CoroutineContext.plus (`L`)
package a

import kotlin.coroutines.CoroutineContext

object a_2 {
    /** throwOnFailure(result): throws when the coroutine result value is a failure */
    @JvmStatic
    fun Q(result: Any?) {
        Result.success(result).getOrThrow()
    }

    /** createFailure(exception) */
    @JvmStatic
    fun s(exception: Throwable): Any = Result.failure<Any?>(exception)

    /** CoroutineContext.plus(context) */
    @JvmStatic
    fun L(context: CoroutineContext, other: CoroutineContext): CoroutineContext = context + other
}
