// Joins androidx.compose.foundation.layout.PaddingValues (and its four-sided constructor)
@file:JvmName("O_2Kt")
package j0

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp

typealias O_2 = PaddingValues

/** PaddingValues(start, top, end, bottom) with Dp values passed as floats. */
fun O_2(start: Float, top: Float, end: Float, bottom: Float): PaddingValues =
    PaddingValues(Dp(start), Dp(top), Dp(end), Dp(bottom))
