// Joins androidx.compose.ui.graphics.drawscope.Stroke (constructor with a $default mask)
@file:JvmName("Join_h_2")

package Z0

import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke

/**
 * Stroke(width, miter, cap, join) with the compiled $default [mask]: bit 0 width, 1 miter, 2 cap,
 * 3 join, 4 pathEffect (always default here). Cap/join are their Int values (Butt 0, Round 1,
 * Square 2 / Miter 0, Round 1, Bevel 2).
 */
fun h_2(width: Float, miter: Float, cap: Int, join: Int, mask: Int): Stroke = Stroke(
    width = if (mask and 1 != 0) 0f else width,
    miter = if (mask and 2 != 0) Stroke.DefaultMiter else miter,
    cap = if (mask and 4 != 0) Stroke.DefaultCap else strokeCap(cap),
    join = if (mask and 8 != 0) Stroke.DefaultJoin else strokeJoin(join),
)

private fun strokeCap(value: Int): StrokeCap = when (value) {
    1 -> StrokeCap.Round
    2 -> StrokeCap.Square
    else -> StrokeCap.Butt
}

private fun strokeJoin(value: Int): StrokeJoin = when (value) {
    1 -> StrokeJoin.Round
    2 -> StrokeJoin.Bevel
    else -> StrokeJoin.Miter
}
