// Joins androidx.compose.ui.graphics.LinearGradient (built through Brush.linearGradient)
@file:JvmName("Join_J_2_U")

package X0

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.LinearGradient

typealias J_2 = LinearGradient

/**
 * LinearGradient(colors, stops = null, start, end, TileMode.Clamp); [start] and [end] are packed
 * Offset longs (x in the high 32 bits, y in the low 32 bits). [colors] holds Color values
 * (boxed Color or raw Color longs).
 */
fun J_2(colors: List<*>, start: Long, end: Long): LinearGradient =
    Brush.linearGradient(colors.map(::toColor), unpackOffset(start), unpackOffset(end)) as LinearGradient

private fun toColor(value: Any?): Color = when (value) {
    is Color -> value
    is Long -> Color(value.toULong())
    else -> throw IllegalArgumentException("Not a colour: $value")
}

private fun unpackOffset(packed: Long): Offset =
    Offset(Float.fromBits((packed ushr 32).toInt()), Float.fromBits((packed and 0xFFFFFFFFL).toInt()))
