// Joins androidx.compose.ui.semantics.ScrollAxisRange (fields a = value, b = maxValue)
@file:JvmName("Join_h_2")

package w1

import androidx.compose.ui.semantics.ScrollAxisRange

typealias h_2 = ScrollAxisRange

/** ScrollAxisRange.value. */
val ScrollAxisRange.a: () -> Float get() = value

/** ScrollAxisRange.maxValue. */
val ScrollAxisRange.b: () -> Float get() = maxValue
