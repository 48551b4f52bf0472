// Joins androidx.compose.ui.node DelegatableNode/TraversableNode helpers
package p1

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.findNearestAncestor
import androidx.compose.ui.node.requireLayoutCoordinates

object f_2 {
    /** DelegatableNode.findNearestAncestor(key). */
    @JvmStatic
    fun j(node: DelegatableNode, key: Any?): TraversableNode? = node.findNearestAncestor(key)

    /** DelegatableNode.requireLayoutCoordinates(). */
    @JvmStatic
    fun s(node: DelegatableNode): LayoutCoordinates = node.requireLayoutCoordinates()
}
