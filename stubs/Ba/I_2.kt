// Joins kotlinx.coroutines builders and helpers (BuildersKt, DelayKt, CoroutineScopeKt, JobKt)
package Ba

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * g takes no start argument, so async here always uses CoroutineStart.DEFAULT, unlike the
 * library's async, which accepts any start.
 */
object I_2 {
    /** Turns a compiled suspend lambda (Function2<receiver, Continuation, Any?>) back into a suspend function. */
    @Suppress("UNCHECKED_CAST")
    private fun <R> asSuspend(block: Function2<*, *, *>): suspend R.() -> Any? {
        val fn = block as Function2<R, Continuation<Any?>, Any?>
        return { suspendCoroutineUninterceptedOrReturn { cont -> fn.invoke(this, cont) } }
    }

    /** launch$default: mask bit 0 = context default, bit 1 = start default */
    @JvmStatic
    fun x(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Function2<*, *, *>, mask: Int): Job {
        val body = asSuspend<CoroutineScope>(block)
        // A null context or start is taken as the default here, where the library's launch fails
        // its non-null parameter check on a null.
        return scope.launch(
            if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context,
            if (mask and 2 != 0 || start == null) CoroutineStart.DEFAULT else start,
        ) { body(this) }
    }

    /** async$default with the default start (mask bit 0 = context default) */
    @JvmStatic
    fun g(scope: CoroutineScope, context: CoroutineContext?, block: Function2<*, *, *>, mask: Int): Deferred<Any?> =
        scope.async(if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context, block = asSuspend<CoroutineScope>(block))

    /** coroutineScope { block } */
    @JvmStatic
    suspend fun i(block: Function2<*, *, *>): Any? = coroutineScope(asSuspend<CoroutineScope>(block))

    /** ensureActive(context) */
    @JvmStatic
    fun k(context: CoroutineContext) = context.ensureActive()

    /** CoroutineScope.isActive */
    @JvmStatic
    fun t(scope: CoroutineScope): Boolean = scope.isActive

    /** delay(timeMillis) */
    @JvmStatic
    suspend fun j(timeMillis: Long) = delay(timeMillis)

    /** withContext(context, block) */
    @JvmStatic
    @JvmName("withContextSuspending")
    suspend fun G(context: CoroutineContext, block: Function2<*, *, *>): Any? = withContext(context, asSuspend<CoroutineScope>(block))

    /** withContext(context, block) called with an explicit continuation (compiled form) */
    @JvmStatic
    fun G(context: CoroutineContext, block: Function2<*, *, *>, continuation: Continuation<Any?>): Any? {
        val call: suspend () -> Any? = { withContext(context, asSuspend<CoroutineScope>(block)) }
        return call.startCoroutineUninterceptedOrReturn(continuation)
    }
}
