/*
 * A persistent linked list of coroutine context elements: each node holds its newest element in
 * element and everything older in left, and the chain ends in a plain Element. Lookups walk from
 * the newest node leftwards, fold visits oldest first, and minusKey and plus return new nodes
 * while sharing unchanged tails. EmptyContext and EmptyCoroutineContext are recognised by identity
 * as the empty result.
 */
package app.ui.common

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.CoroutineContext.Key as ContextKey

class CombinedContext(
    @JvmField val element: Element,
    @JvmField val left: CoroutineContext,
) : CoroutineContext, Serializable {

    /**
     * Recurses into left first, so for [A, B] it returns operation(operation(initial, A), B).
     */
    override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
        operation(left.fold(initial, operation), element)

    /**
     * Loops instead of recursing; the newest matching element wins, and the last left is asked
     * directly.
     */
    override operator fun <E : Element> get(key: ContextKey<E>): E? {
        var cur = this
        while (true) {
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return next[key]
            }
        }
    }

    /**
     * Only the path down to the removed element is rebuilt. If nothing matched, the same instance
     * is returned, and a node left with one element collapses to that element.
     */
    override fun minusKey(key: ContextKey<*>): CoroutineContext {
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            newLeft === left -> this
            newLeft === EmptyContext || newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(element, newLeft)
        }
    }

    override fun plus(context: CoroutineContext): CoroutineContext {
        if (context === EmptyContext) return this
        // Adds every element of the given context, replacing any element with the same key.
        return context.fold(this as CoroutineContext) { acc, element ->
            val removed = acc.minusKey(element.key)
            // A replaced key moves to the newest position: [A, B] plus A' gives [B, A'].
            if (removed === EmptyContext || removed === EmptyCoroutineContext) element else CombinedContext(element, removed)
        }
    }

    /**
     * Starts at 2 for this node's element and its left, then adds one for each further node.
     */
    private fun size(): Int {
        var cur = this
        var size = 2
        while (true) {
            cur = cur.left as? CombinedContext ?: return size
            size++
        }
    }

    private fun contains(element: Element): Boolean = get(element.key) == element

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is CombinedContext) {
            if (other.size() != size()) return false
            // Same size, so equal when every element of this one is also in the other.
            var cur = this
            while (true) {
                val element = cur.element
                if (!other.contains(element)) return false
                val next = cur.left
                if (next !is CombinedContext) {
                    return other.contains(next as Element)
                }
                cur = next
            }
        }
        return false
    }

    /**
     * Sums the element hashes regardless of order, which matches equals ignoring order.
     */
    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override fun toString(): String =
        "[" + fold("") { acc, element -> if (acc.isEmpty()) element.toString() else "$acc, $element" } + "]"
}
