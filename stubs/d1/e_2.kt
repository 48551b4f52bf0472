// Joins androidx.compose.ui.graphics.vector.ImageVector.Builder (constructor with $default mask, addPath, build)
package d1

import X0.a0_2
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

/**
 * ImageVector.Builder(name, defaultWidth dp, defaultHeight dp, viewportWidth, viewportHeight,
 * tintColor, tintBlendMode, autoMirror) with the compiled $default [mask] (bit 5 tintColor,
 * bit 6 tintBlendMode, bit 7 autoMirror). Colours are raw Color longs, blend modes their Int value.
 */
class e_2(
    name: String,
    defaultWidth: Float,
    defaultHeight: Float,
    viewportWidth: Float,
    viewportHeight: Float,
    tintColor: Long,
    tintBlendMode: Int,
    autoMirror: Boolean,
    mask: Int,
) {
    @JvmField
    val builder: ImageVector.Builder = ImageVector.Builder(
        name = if (mask and 1 != 0) "" else name,
        defaultWidth = defaultWidth.dp,
        defaultHeight = defaultHeight.dp,
        viewportWidth = viewportWidth,
        viewportHeight = viewportHeight,
        tintColor = if (mask and 0x20 != 0) Color.Unspecified else Color(tintColor.toULong()),
        tintBlendMode = if (mask and 0x40 != 0) BlendMode.SrcIn else blendMode(tintBlendMode),
        autoMirror = if (mask and 0x80 != 0) false else autoMirror,
    )

    /** build(). */
    fun b(): f_2 = f_2(builder.build())

    companion object {
        /**
         * addPath(pathData = nodes, fill = fill) with every other path attribute at its default.
         * [nodes] holds PathNode values (or [A_2] holders); [fill] is a Brush or an [a0_2].
         */
        @JvmStatic
        fun a(builder: e_2, nodes: List<*>, fill: Any?) {
            val pathData = nodes.map { node ->
                when (node) {
                    is PathNode -> node
                    is A_2 -> node.node
                    else -> throw IllegalArgumentException("Not a path node: $node")
                }
            }
            val brush: Brush? = when (fill) {
                null -> null
                is a0_2 -> fill.solid
                is Brush -> fill
                else -> throw IllegalArgumentException("Not a brush: $fill")
            }
            builder.builder.addPath(pathData = pathData, fill = brush)
        }

        private fun blendMode(value: Int): BlendMode =
            listOf(
                BlendMode.Clear, BlendMode.Src, BlendMode.Dst, BlendMode.SrcOver, BlendMode.DstOver,
                BlendMode.SrcIn, BlendMode.DstIn, BlendMode.SrcOut, BlendMode.DstOut, BlendMode.SrcAtop,
                BlendMode.DstAtop, BlendMode.Xor, BlendMode.Plus, BlendMode.Modulate, BlendMode.Screen,
                BlendMode.Overlay, BlendMode.Darken, BlendMode.Lighten, BlendMode.ColorDodge,
                BlendMode.ColorBurn, BlendMode.Hardlight, BlendMode.Softlight, BlendMode.Difference,
                BlendMode.Exclusion, BlendMode.Multiply, BlendMode.Hue, BlendMode.Saturation,
                BlendMode.Color, BlendMode.Luminosity,
            ).getOrElse(value) { BlendMode.SrcIn }
    }
}
