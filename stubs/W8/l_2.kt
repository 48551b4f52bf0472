// Joins R8 outlines of compiled Compose code: the compositeKeyHash Updater.set body, and DrawScope.drawArc$default
package W8

import androidx.compose.runtime.Composer
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle

object l_2 {
    /** Body of Updater.set(compositeKeyHash, SetCompositeKeyHash) once the hash is known to have changed. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun S(hash: Int, composer: Composer, value: Int, block: Function2<*, *, *>) {
        composer.updateRememberedValue(hash)
        composer.apply(value, block as Function2<Any?, Int, Unit>)
    }

    /**
     * drawArc(color, startAngle, sweepAngle, useCenter = false, topLeft, size, alpha, style) with the
     * $default mask (bit 4 topLeft, 5 size, 6 alpha, 7 style; colorFilter and blendMode always default).
     * Color, Offset and Size arrive packed as Long or boxed.
     */
    @JvmStatic
    fun u(
        scope: DrawScope,
        color: Any,
        startAngle: Float,
        sweepAngle: Float,
        topLeft: Any,
        size: Any,
        alpha: Float,
        style: DrawStyle,
        mask: Int
    ) {
        val offset = if (mask and 16 != 0) Offset.Zero else toOffset(topLeft)
        scope.drawArc(
            color = toColor(color),
            startAngle = startAngle,
            sweepAngle = sweepAngle,
            useCenter = false,
            topLeft = offset,
            size = if (mask and 32 != 0) scope.size.let { Size(it.width - offset.x, it.height - offset.y) } else toSize(size),
            alpha = if (mask and 64 != 0) 1.0f else alpha,
            style = style
        )
    }

    private fun toColor(value: Any): Color = if (value is Color) value else Color((value as Long).toULong())

    private fun toOffset(value: Any): Offset = if (value is Offset) value else {
        val packed = value as Long
        Offset(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))
    }

    private fun toSize(value: Any): Size = if (value is Size) value else {
        val packed = value as Long
        Size(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))
    }
}
