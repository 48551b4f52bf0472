/*
 * A context with no elements: fold returns the initial value, get finds nothing, plus returns the
 * other context unchanged, and minusKey returns itself. CombinedContext compares against this
 * object by identity.
 */
package app.ui.common

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key as ContextKey

object EmptyContext : CoroutineContext, Serializable {
    override fun <R> fold(initial: R, operation: (R, Element) -> R): R = initial
    override fun <E : Element> get(key: ContextKey<E>): E? = null
    override fun plus(context: CoroutineContext): CoroutineContext = context
    override fun minusKey(key: ContextKey<*>): CoroutineContext = this
    override fun hashCode(): Int = 0
    override fun toString(): String = "EmptyCoroutineContext"
}
