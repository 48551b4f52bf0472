// Joins androidx.compose.ui.geometry.Rect (fields a/b/c/d = left/top/right/bottom)
@file:JvmName("Join_d_2")

package W0

import androidx.compose.ui.geometry.Rect

typealias d_2 = Rect

/** Rect.left. */
val Rect.a: Float get() = left

/** Rect.top. */
val Rect.b: Float get() = top

/** Rect.right. */
val Rect.c: Float get() = right

/** Rect.bottom. */
val Rect.d: Float get() = bottom
