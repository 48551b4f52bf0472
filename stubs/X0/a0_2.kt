// Joins androidx.compose.ui.graphics.SolidColor (a one-colour Brush built from a raw Color long)
package X0

import android.graphics.Shader
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.LinearGradientShader
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.SolidColor

/**
 * SolidColor(Color(value)). The real SolidColor cannot be built from Java or subclassed (Brush is
 * sealed), so this is a ShaderBrush that paints the single colour; [solid] gives the real one.
 */
class a0_2(@JvmField val value: Long) : ShaderBrush() {
    val color: Color get() = Color(value.toULong())

    /** The real SolidColor brush for this colour. */
    val solid: SolidColor get() = SolidColor(color)

    override fun createShader(size: Size): Shader =
        LinearGradientShader(Offset.Zero, Offset(1f, 0f), listOf(color, color))

    override fun equals(other: Any?): Boolean = other is a0_2 && other.value == value

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = "SolidColor(value=$color)"
}
