// Joins androidx.compose.foundation.shape.RoundedCornerShapeKt (RoundedCornerShape factories)
package q0

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp

object g {
    /** `RoundedCornerShape(percent)`: all corners rounded by [percent] of the shorter side. */
    @JvmStatic
    fun b(percent: Int): RoundedCornerShape = RoundedCornerShape(percent)

    /** `RoundedCornerShape(size.dp)` (a Dp passed unboxed). */
    @JvmStatic
    fun b(size: Float): RoundedCornerShape = RoundedCornerShape(Dp(size))
}
