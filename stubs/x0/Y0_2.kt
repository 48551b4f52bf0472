// Joins androidx.compose.material.CircularProgressIndicator (indeterminate)
package x0

import E0.bridge
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProgressIndicatorDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.Dp

@Suppress("UNUSED_PARAMETER")
object Y0_2 {
    /** CircularProgressIndicator(modifier, color, strokeWidth, backgroundColor, strokeCap); bits 0..4. */
    @JvmStatic
    fun a(modifier: Modifier?, color: Long, strokeWidth: Float, backgroundColor: Long, strokeCap: Int, composer: Composer, changed: Int, default: Int) {
        fun given(bit: Int) = default and (1 shl bit) == 0
        bridge(composer) {
            CircularProgressIndicator(
                modifier = if (given(0)) modifier ?: Modifier else Modifier,
                color = if (given(1)) Color(color.toULong()) else MaterialTheme.colors.primary,
                strokeWidth = if (given(2)) Dp(strokeWidth) else ProgressIndicatorDefaults.StrokeWidth,
                backgroundColor = if (given(3)) Color(backgroundColor.toULong()) else Color.Transparent,
                strokeCap = if (given(4)) strokeCapOf(strokeCap) else StrokeCap.Square,
            )
        }
    }

    private fun strokeCapOf(value: Int): StrokeCap = when (value) {
        1 -> StrokeCap.Round
        2 -> StrokeCap.Square
        else -> StrokeCap.Butt
    }
}
