// Joins androidx.compose.ui.input.pointer.PointerInputScope (v0 = awaitPointerEventScope)
@file:JvmName("Join_C_2_U")

package j1

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation

typealias C_2 = PointerInputScope

/** PointerInputScope.awaitPointerEventScope(block); [block] is a compiled suspend lambda. */
@Suppress("UNCHECKED_CAST")
suspend fun <R> PointerInputScope.v0(block: Function2<AwaitPointerEventScope, Continuation<R>, Any?>): R =
    awaitPointerEventScope(block as suspend AwaitPointerEventScope.() -> R)
