// Joins androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt (pointerInput(key1, block))
package j1

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput

object x_2 {
    /** Modifier.pointerInput(key1, block); [block] is a compiled suspend (PointerInputScope) lambda. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(modifier: Modifier, key1: Any?, block: Function2<*, *, *>): Modifier =
        modifier.pointerInput(key1, block as suspend PointerInputScope.() -> Unit)
}
