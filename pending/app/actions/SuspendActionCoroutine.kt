/*
 * Holds four suspend blocks in one class, with caseIndex choosing the block and the fields
 * receiver, first, second and third meaning different things in each case. create copies the
 * captured values into a fresh instance bound to the completion; cases 2 and 3 also take the value
 * passed to create as their receiver. invoke builds that instance through create and runs
 * invokeSuspend on it straight away, so each call works on its own copy. Case 0 sets one of two
 * flags from two others. Case 1 decodes text read from a channel, case 2 edits one preference
 * entry and case 3 launches two child blocks in a scope.
 */
package app.actions
import E0.*
import Ba.*
import V9.*
import O9.*
import j1.*

import app.continuation.PreferenceEditCallback
import app.continuation.SuspendTaskPendingKinds
import com.google.gson.reflect.TypeToken
import java.io.InputStreamReader
import java.nio.charset.Charset
import kotlin.coroutines.Continuation

// Several suspend blocks in one class; caseIndex picks the block that runs.
class SuspendActionCoroutine : ha.i_2, (Any?, Any?) -> Any?
{
    /**
     * Fixed at construction; create hands the same index on to the copy, or for any index other
     * than 0, 1 or 2 it uses 3, so every unknown index runs the last block.
     */
    val caseIndex: Int
    /**
     * A var because create sets it after construction for cases 2 and 3.
     */
    var receiver: Any? = null
    val first: Any?
    val second: Any?
    val third: Any?

    constructor(
        receiver: Any?,
        first: Any?,
        second: Any?,
        third: Any?,
        continuation: Continuation<*>?,
        caseIndex: Int
    ) : super(2, continuation) {
        this.caseIndex = caseIndex
        this.receiver = receiver
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Leaves receiver null; only cases 2 and 3 use this constructor, and create fills receiver
     * right after.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        continuation: Continuation<*>?,
        caseIndex: Int
    ) : super(2, continuation) {
        this.caseIndex = caseIndex
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * value is ignored for cases 0 and 1, which keep the receiver captured at construction.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        when (caseIndex) {
            0 -> return SuspendActionCoroutine(receiver, first, second, third, completion, 0)
            1 -> return SuspendActionCoroutine(receiver, first, second, third, completion, 1)
            2 -> {
                val coroutine = SuspendActionCoroutine(first, second, third, completion, 2)
                coroutine.receiver = value
                return coroutine
            }
            else -> {
                val coroutine = SuspendActionCoroutine(first, second, third, completion, 3)
                coroutine.receiver = value
                return coroutine
            }
        }
    }

    /**
     * Only case 1 returns what invokeSuspend produced, the decoded object; the other cases drop
     * the result and return Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseIndex) {
            1 -> return (create(p1, p2 as Continuation<*>) as SuspendActionCoroutine).invokeSuspend(Unit)
            else -> {
                (create(p1, p2 as Continuation<*>) as SuspendActionCoroutine).invokeSuspend(Unit)
                return Unit
            }
        }
    }

    public override fun invokeSuspend(result: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // Only the first true flag counts: if second and third are both true, only
                // receiver is set. If neither is true, nothing is written.
                if ((second as E0.d0_2<Any?>).value as Boolean)
                {
                    (receiver as E0.d0_2<Any?>).value = true
                }

                else if ((third as E0.d0_2<Any?>).value as Boolean)
                {
                    (first as E0.d0_2<Any?>).value = true
                }
                return Unit
            }
            1 -> {
                val channel = receiver as io.ktor.utils.io.n_2
                // The Charset in first decides how the channel's bytes become characters before
                // decoding.
                val reader = InputStreamReader(A9.v_2(channel, 1), first as Charset)
                val gson = (second as O9.d_2).a_3
                val typeInfo = third as V9.a_2
                val kotlinType = typeInfo.b
                // With a Kotlin type present, the TypeToken is built from it; otherwise it falls
                // back to the class in typeInfo.a.
                return gson.b(
                    reader,
                    TypeToken.get(if (kotlinType != null) wa.x_2.v(kotlinType, false) else C.d_2.v(typeInfo.a))
                )
            }
            2 -> {
                val key = second as F2.d_2
                val prefs = receiver as F2.b_2
                // A non-null first is written under the key. Null means remove the key, which
                // throws instead when prefs.b.get() is true.
                if (first != null) {
                    prefs.b(key, first)
                } else {
                    if (prefs.b.get()) {
                        throw IllegalStateException("Do mutate preferences once returned to DataStore.")
                    }
                    prefs.a.remove(key)
                }
                // Runs after the write or removal, so the callback sees the edited prefs.
                PreferenceEditCallback.onEdited(third as PreferenceEditCallback, prefs)
                return Unit
            }
            else -> {
                val scope = receiver as Ba.E_2
                val start = Ba.G_2.UNDISPATCHED
                val target = first as j1.C_2
                // Both blocks share target and are launched in this order with the same start
                // mode.
                Ba.I_2.x(scope, null, start, r0.E_2(target, second as r0.d0_2, null, 0), 1)
                Ba.I_2.x(scope, null, start, SuspendTaskPendingKinds(target, third as w0.G_2, null, 8), 1)
                return Unit
            }
        }
    }
}
