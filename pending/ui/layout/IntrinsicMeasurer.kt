/*
 * Answers each intrinsic-size query and the full measure pass by calling the node's _policy with
 * the intrinsics of the node's inner coordinator. Both must be non-null, or every call throws.
 * Alignment lines computed here are stored in alignmentLines, which LayoutNode.getAlignmentLine
 * reads back.
 */
package ui.layout

import placement.FocusSessionSyncJob
import placement.Placeable

internal class IntrinsicMeasurer(override val measuredNode: LayoutNode) : IntrinsicBase(measuredNode) {

    override fun maxIntrinsicHeight(width: Int): Int = with(measuredNode._policy) {
        maxIntrinsicHeight(measuredNode.innerCoordinator!!.intrinsics!!, width)
    }

    override fun minIntrinsicWidth(height: Int): Int = with(measuredNode._policy) {
        minIntrinsicWidth(measuredNode.innerCoordinator!!.intrinsics!!, height)
    }

    override fun getAlignmentLine(line: FocusSessionSyncJob): Int {
        // Each call stores its result, so later lookups through LayoutNode.getAlignmentLine read
        // the cached value instead of recalculating it.
        val result = LayoutAlignments.calculateAlignmentLine(this, line)
        alignmentLines[line] = result
        return result
    }

    override fun maxIntrinsicWidth(height: Int): Int = with(measuredNode._policy) {
        maxIntrinsicWidth(measuredNode.innerCoordinator!!.intrinsics!!, height)
    }

    override fun minIntrinsicHeight(width: Int): Int = with(measuredNode._policy) {
        minIntrinsicHeight(measuredNode.innerCoordinator!!.intrinsics!!, width)
    }

    /**
     * Constraints are recorded before the policy runs, and the result is stored before this object
     * is returned as the Placeable.
     */
    override fun measure(constraints: Long): Placeable {
        setMeasurementConstraints(constraints)
        val measureResult = with(measuredNode._policy) {
            measure(measuredNode.innerCoordinator!!.intrinsics!!, constraints)
        }
        IntrinsicBase.setIntrinsicResult(this, measureResult)
        return this
    }
}
