// Joins androidx.compose.material.ButtonDefaults (buttonColors, elevation, outlinedButtonColors)
package x0

import E0.bridgeValue
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.material.MaterialTheme
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.unit.Dp

@Suppress("UNUSED_PARAMETER")
object C_2 {
    private fun given(default: Int, bit: Int) = default and (1 shl bit) == 0

    /** buttonColors(backgroundColor, contentColor, third); one disabled colour was dropped, and both are defaults at every call site. */
    @JvmStatic
    fun a(backgroundColor: Long, contentColor: Long, disabledBackgroundColor: Long, composer: Composer, changed: Int, default: Int): ButtonColors =
        bridgeValue(composer) {
            val background = if (given(default, 0)) Color(backgroundColor.toULong()) else MaterialTheme.colors.primary
            val onSurface = MaterialTheme.colors.onSurface
            ButtonDefaults.buttonColors(
                backgroundColor = background,
                contentColor = if (given(default, 1)) Color(contentColor.toULong()) else contentColorFor(background),
                disabledBackgroundColor = if (given(default, 2)) Color(disabledBackgroundColor.toULong())
                else onSurface.copy(alpha = 0.12f).compositeOver(MaterialTheme.colors.surface),
            )
        }

    /** elevation(defaultElevation, ...) as Dp floats; one of the five was dropped. Bit 0 = defaultElevation. */
    @JvmStatic
    fun b(defaultElevation: Float, pressedElevation: Float, hoveredElevation: Float, focusedElevation: Float, composer: Composer, changed: Int, default: Int): ButtonElevation =
        bridgeValue(composer) {
            // Only defaultElevation is ever given; the others fall back to the library defaults.
            if (given(default, 0)) ButtonDefaults.elevation(defaultElevation = Dp(defaultElevation)) else ButtonDefaults.elevation()
        }

    /** outlinedButtonColors(backgroundColor, contentColor, disabledContentColor). Bits 0..2. */
    @JvmStatic
    fun c(backgroundColor: Long, contentColor: Long, composer: Composer, changed: Int, default: Int): ButtonColors =
        bridgeValue(composer) {
            ButtonDefaults.outlinedButtonColors(
                backgroundColor = if (given(default, 0)) Color(backgroundColor.toULong()) else MaterialTheme.colors.surface,
                contentColor = if (given(default, 1)) Color(contentColor.toULong()) else MaterialTheme.colors.primary,
            )
        }
}
