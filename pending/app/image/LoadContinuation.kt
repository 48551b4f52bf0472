/*
 * Holds a suspended call's state: invokeSuspend stores the incoming result, sets the top bit of
 * label, then calls z7.v0_2.g again with this continuation.
 */
package app.image

import androidx.lifecycle.O_2
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.z_2

class LoadContinuation(continuation: Continuation<Any?>?) : ha.c_2(continuation) {
    var owner: O_2? = null
    var ref: z_2? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = this.label or Integer.MIN_VALUE
        return z7.v0_2.g(null, this)
    }
}
