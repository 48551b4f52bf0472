// Joins androidx.compose.ui.graphics.vector.PathBuilder (called from Java, with the renamed members)
package E0

import androidx.compose.ui.graphics.vector.PathNode

/**
 * The kind argument is ignored here, while androidx PathBuilder's constructor takes no argument at
 * all.
 */
class O0_2(@Suppress("UNUSED_PARAMETER") kind: Int) {
    /** nodes */
    @JvmField
    val a: ArrayList<PathNode> = ArrayList(32)

    /** close() */
    fun a(): O0_2 = add(PathNode.Close)

    /** curveTo */
    fun b(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float): O0_2 =
        add(PathNode.CurveTo(x1, y1, x2, y2, x3, y3))

    /** curveToRelative */
    fun c(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float): O0_2 =
        add(PathNode.RelativeCurveTo(dx1, dy1, dx2, dy2, dx3, dy3))

    /** horizontalLineToRelative */
    fun e(dx: Float): O0_2 = add(PathNode.RelativeHorizontalTo(dx))

    /** lineTo */
    fun f(x: Float, y: Float): O0_2 = add(PathNode.LineTo(x, y))

    /** lineToRelative */
    fun g(dx: Float, dy: Float): O0_2 = add(PathNode.RelativeLineTo(dx, dy))

    /** moveTo */
    fun h(x: Float, y: Float): O0_2 = add(PathNode.MoveTo(x, y))

    /** reflectiveCurveToRelative */
    fun j(dx1: Float, dy1: Float, dx2: Float, dy2: Float): O0_2 =
        add(PathNode.RelativeReflectiveCurveTo(dx1, dy1, dx2, dy2))

    private fun add(node: PathNode): O0_2 {
        a.add(node)
        return this
    }
}
