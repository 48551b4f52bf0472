// Joins androidx.compose.ui.graphics.vector.PathNode.VerticalTo (absolute vertical line)
package d1

import androidx.compose.ui.graphics.vector.PathNode

/**
 * PathNode.VerticalTo(y). PathNode is sealed and Java call sites construct this name, so it is a
 * holder that [e_2.a] turns into the real node; [node] gives it directly.
 */
class A_2(@JvmField val y: Float) {
    val node: PathNode get() = PathNode.VerticalTo(y)
}
