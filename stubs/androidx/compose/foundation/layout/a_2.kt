// Joins androidx.compose.foundation.layout.PaddingKt (padding, PaddingValues) and OffsetKt (offset)
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * PaddingValues-a9UjIt4$default uses the passed start, top and end when mask bits 0 to 2 are
 * clear; b takes no such values, so they are always 0.dp.
 */
object a_2 {
    /** PaddingValues-a9UjIt4$default with start/top/end taken from the mask; [bottom] is the one passed. */
    @JvmStatic
    fun b(default: Int, bottom: Float): PaddingValues =
        PaddingValues(bottom = if (default and 8 != 0) Dp(0f) else Dp(bottom))

    /** offset-VpY3zN4$default (bit 0: x, bit 1: y). */
    @JvmStatic
    fun i(modifier: Modifier, x: Float, y: Float, default: Int): Modifier =
        modifier.offset(
            if (default and 1 != 0) Dp(0f) else Dp(x),
            if (default and 2 != 0) Dp(0f) else Dp(y),
        )

    @JvmStatic
    fun k(modifier: Modifier, all: Float): Modifier = modifier.padding(Dp(all))

    @JvmStatic
    fun l(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(Dp(horizontal), Dp(vertical))

    /** padding-VpY3zN4$default (bit 0: horizontal, bit 1: vertical). */
    @JvmStatic
    fun m(modifier: Modifier, horizontal: Float, vertical: Float, default: Int): Modifier =
        modifier.padding(
            if (default and 1 != 0) Dp(0f) else Dp(horizontal),
            if (default and 2 != 0) Dp(0f) else Dp(vertical),
        )

    @JvmStatic
    fun n(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(Dp(start), Dp(top), Dp(end), Dp(bottom))

    /** padding-qDBjuR0$default (bits 0..3: start, top, end, bottom). */
    @JvmStatic
    fun o(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, default: Int): Modifier =
        modifier.padding(
            if (default and 1 != 0) Dp(0f) else Dp(start),
            if (default and 2 != 0) Dp(0f) else Dp(top),
            if (default and 4 != 0) Dp(0f) else Dp(end),
            if (default and 8 != 0) Dp(0f) else Dp(bottom),
        )
}
