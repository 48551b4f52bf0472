// Joins kotlinx.coroutines.internal.ThreadState (internal in kotlinx.coroutines, reimplemented minimally)
package Ga

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

/**
 * State of updateThreadContext over several ThreadContextElements: [a] the context, [b] the old
 * values returned by each element, [c] the elements in the same slots, [d] the next free slot.
 */
class x_2(@JvmField val a: CoroutineContext, n: Int) {
    @JvmField
    val b: Array<Any?> = arrayOfNulls(n)

    @JvmField
    val c: Array<ThreadContextElement<*>?> = arrayOfNulls(n)

    @JvmField
    var d: Int = 0
}
