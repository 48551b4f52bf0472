/*
 * Handles each drag movement by recording the pointer position, then appending the first node
 * within a hit radius or, failing that, the unselected nodes the pointer swept past since the
 * previous event. Nodes are GridPoint keys mapped to screen offsets in nodePositions, and the
 * result accumulates in selectedNodeList, which is shared through MutableState with the other drag
 * handlers. Gaps are filled with GridPoint's diagonal or knight midpoints, and a final pass
 * patches the last two entries.
 */
package app.blocker.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sqrt

internal class DragNodeAction(
    private val dragsEnabled: MutableState<Boolean>,
    private val lastPoint: MutableState<Offset?>,
    private val previousPoint: MutableState<Offset?>,
    private val nodePositions: MutableState<Map<GridPoint, Offset>>,
    private val viewTransform: PointerInputScope,
    private val minNodeDistance: Float,
    private val selectedNodeList: MutableState<List<GridPoint>>
) : Function2<PointerInputChange, Offset, Unit> {

    override fun invoke(
        change: PointerInputChange,
        dragDelta: Offset
    ) {
        if (!dragsEnabled.value) return
        val position = change.position
        // previousPoint must take the old lastPoint before lastPoint is overwritten, because the
        // sweep below needs the segment from the prior event to this one.
        previousPoint.value = lastPoint.value
        lastPoint.value = position

        // Radii are minNodeDistance scaled by density; with minNodeDistance 20 and density 2.5 the
        // hit radius is 60 px. firstOrNull takes the first entry in range in map order, not
        // necessarily the closest.
        val hitRadius = minNodeDistance * viewTransform.density * 1.2f
        val nearestPoint = nodePositions.value
            .entries
            .firstOrNull { entry ->
                val point = entry.value
                val distance = sqrt((point.x - position.x).pow(2) + (point.y - position.y).pow(2))
                distance <= hitRadius
            }
            ?.key

        // A hit on an already selected node falls through to the sweep branch, so no node is added
        // twice. Before appending, a missing midpoint from the last node is inserted, diagonal
        // checked before knight.
        if (nearestPoint != null && nearestPoint !in selectedNodeList.value) {
            if (selectedNodeList.value.isNotEmpty()) {
                val last = selectedNodeList.value.last()
                if (last.isDiagonalNeighbor(nearestPoint)) {
                    val midpoint = last.midpointIfDiagonal(nearestPoint)
                    if (midpoint != null && midpoint !in selectedNodeList.value) {
                        selectedNodeList.value = selectedNodeList.value + midpoint
                    }
                } else if (last.isKnightMove(nearestPoint)) {
                    val knightMidpoint = last.midpointIfKnight(nearestPoint)
                    if (knightMidpoint != null && knightMidpoint !in selectedNodeList.value) {
                        selectedNodeList.value = selectedNodeList.value + knightMidpoint
                    }
                }
            }

            selectedNodeList.value = selectedNodeList.value + nearestPoint
        } else {
            val start = previousPoint.value
            if (start != null && selectedNodeList.value.isNotEmpty()) {
                // Collect nodes the pointer skipped over on the segment from the previous to the current position.
                val joinRadius = minNodeDistance * viewTransform.density * 1.5f
                val intermediateNodes = nodePositions.value
                    .filter { (point, offset) ->
                        if (point in selectedNodeList.value) return@filter false

                        val distanceToStart = sqrt((offset.x - start.x).pow(2) + (offset.y - start.y).pow(2))
                        val distanceToEnd = sqrt((offset.x - position.x).pow(2) + (offset.y - position.y).pow(2))
                        if (distanceToStart <= joinRadius || distanceToEnd <= joinRadius) {
                            return@filter false
                        }

                        val segmentLength = sqrt((position.x - start.x).pow(2) + (position.y - start.y).pow(2))
                        // A segment this short would make the projection divide by nearly zero, so
                        // the node is skipped.
                        if (segmentLength < 0.001f) {
                            return@filter false
                        }

                        // Example: start (0,0), position (300,0), node (150,20) gives projection
                        // 0.5, closest point (150,0) and distance 20, inside the 112.5 px band and
                        // over 75 px from both ends, so the node is collected.
                        val projection = ((position.x - start.x) * (offset.x - start.x) + (position.y - start.y) * (offset.y - start.y)) / segmentLength.pow(2)
                        val clamped = max(0.0f, min(1.0f, projection))
                        val closestPoint = Offset(
                            (position.x - start.x) * clamped + start.x,
                            (position.y - start.y) * clamped + start.y
                        )
                        val distanceToSegment = sqrt((offset.x - closestPoint.x).pow(2) + (offset.y - closestPoint.y).pow(2))
                        clamped in 0.0..1.0 && distanceToSegment <= joinRadius * 1.5f
                    }
                    .map { it.key }

                if (intermediateNodes.isNotEmpty()) {
                    // If the last selected node has no position the whole call returns, skipping
                    // the final correction too.
                    val lastOffset = nodePositions.value[selectedNodeList.value.last()] ?: return
                    val orderedNodes = intermediateNodes.sortedWith(DistanceComparator(PackedOffset.packed(lastOffset), nodePositions) as Comparator<GridPoint>)
                    val newNodes = mutableListOf<GridPoint>()

                    for (point in orderedNodes) {
                        // Each swept node is chained from the one added before it, and only
                        // diagonal midpoints are filled here, not knight ones.
                        val previous = newNodes.lastOrNull() ?: selectedNodeList.value.last()
                        if (previous.isDiagonalNeighbor(point)) {
                            val diagonalMid = previous.midpointIfDiagonal(point)
                            if (diagonalMid != null && diagonalMid !in selectedNodeList.value && !newNodes.contains(diagonalMid)) {
                                newNodes.add(diagonalMid)
                            }
                        }
                        newNodes.add(point)
                    }

                    selectedNodeList.value = selectedNodeList.value + newNodes
                }
            }
        }

        // When the last two entries satisfy isDiagonalNeighbor or isKnightMove and their midpoint
        // is unselected, it is inserted between them, so [a, c] becomes [a, b, c].
        if (selectedNodeList.value.size >= 2) {
            val last = selectedNodeList.value.last()
            val previous = selectedNodeList.value[selectedNodeList.value.size - 2]
            if (previous.isDiagonalNeighbor(last)) {
                val correctedMidpoint = previous.midpointIfDiagonal(last)
                if (correctedMidpoint != null && correctedMidpoint !in selectedNodeList.value) {
                    selectedNodeList.value = selectedNodeList.value.subList(0, selectedNodeList.value.size - 1) + correctedMidpoint + last
                }
            } else if (previous.isKnightMove(last)) {
                val correctedKnightMidpoint = previous.midpointIfKnight(last)
                if (correctedKnightMidpoint != null && correctedKnightMidpoint !in selectedNodeList.value) {
                    selectedNodeList.value = selectedNodeList.value.subList(0, selectedNodeList.value.size - 1) + correctedKnightMidpoint + last
                }
            }
        }
    }
}
