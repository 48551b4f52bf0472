/*
 * Draws a pattern grid on a canvas split into three columns and three rows. On the first frame, or
 * whenever pointValues is empty, it caches a centre Offset for every GridPoint in slots. It then
 * joins consecutive selected points with lines and, when showConnectorsState is on, draws a
 * trailing line from the last one to lastPointState. Last, it draws a dot for each cached point.
 * Line widths and radii are multiplied by scale.value, and the colour of selected elements depends
 * on isActiveState.
 */
package app.blocker.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * DrawScope callback for the scheduler timeline: derives the node grid, draws active and
 * inactive connectors, then draws each node dot.
 */
internal class TimelineCanvasDraw(
    private val slots: List<List<GridPoint>>,
    private val activeColor: Color,
    private val inactiveColor: Color,
    private val lineWidth: Dp,
    private val scale: Animatable<Float, AnimationVector1D>,
    private val pointValues: MutableState<Map<GridPoint, Offset>>,
    private val slotsState: MutableState<List<GridPoint>>,
    private val isActiveState: MutableState<Boolean>,
    private val showConnectorsState: MutableState<Boolean>,
    private val lastPointState: MutableState<Offset?>,
    private val dotColor: Color,
    private val activeRadius: Dp,
    private val inactiveRadius: Dp,
) : (DrawScope) -> Unit {
    override fun invoke(
        drawScope: DrawScope,
    ) {
        with(drawScope) {
            // Cells are a third of the canvas in each direction, and a point sits at its cell's
            // centre; on a 300 × 300 canvas, column 2, row 1 maps to (2 * 100 + 50, 1 * 100 + 50)
            // = (250, 150).
            val cellWidth = drawScope.size.width / 3f
            val cellHeight = drawScope.size.height / 3f
            val halfCellWidth = cellWidth / 2f
            val halfCellHeight = cellHeight / 2f
            // The map is filled only while it is empty, so later frames reuse the offsets computed
            // from the size at that time. The LinkedHashMap keeps the order of slots, which is the
            // order in which the dots are drawn.
            if (pointValues.value.isEmpty()) {
                pointValues.value =
                    LinkedHashMap<GridPoint, Offset>().apply {
                        for (list in slots) {
                            for (point in list) {
                                put(
                                    point,
                                    Offset(
                                        (point.column.toFloat() * cellWidth) + halfCellWidth,
                                        (point.row.toFloat() * cellHeight) + halfCellHeight,
                                    ),
                                )
                            }
                        }
                    }
            }
            val selectedPoints = slotsState.value
            // With fewer than two selected points, no lines are drawn and only the dots below are
            // painted.
            if (selectedPoints.size > 1) {
                val lineColor = if (isActiveState.value) activeColor else inactiveColor
                // Each adjacent pair, i to i + 1, gets one segment; a pair with a point missing
                // from the cache is skipped. The stroke width is scaled, so 4 dp at density 2 with
                // scale 0.5 gives 4 px.
                for (i in 0 until selectedPoints.size - 1) {
                    val offset = pointValues.value[selectedPoints[i]]
                    if (offset != null) {
                        val offset2 = pointValues.value[selectedPoints[i + 1]]
                        if (offset2 != null) {
                            drawScope.drawLine(
                                lineColor,
                                offset,
                                offset2,
                                lineWidth.toPx() * scale.value.toFloat(),
                            )
                        }
                    }
                }
                // This trailing segment is nested inside the size check, so it appears only once
                // at least two points are selected.
                if (showConnectorsState.value) {
                    if (lastPointState.value != null && selectedPoints.isNotEmpty()) {
                        val offset = pointValues.value[selectedPoints.last()] ?: return
                        drawScope.drawLine(
                            lineColor,
                            offset,
                            lastPointState.value!!,
                            lineWidth.toPx() * scale.value.toFloat(),
                        )
                    }
                }
            }
            for (entry in pointValues.value) {
                val key = entry.key
                val center = entry.value
                val isSelected = selectedPoints.contains(key)
                // This local value shadows the constructor's dotColor; the constructor colour is
                // used only for unselected points.
                val dotColor =
                    if (isSelected) if (isActiveState.value) activeColor else inactiveColor else dotColor
                // A selected point's ring uses half of activeRadius, while an unselected point's
                // outline uses the full inactiveRadius; both are then multiplied by scale.
                val r = if (isSelected) activeRadius.toPx() / 2f else inactiveRadius.toPx()
                drawScope.drawCircle(
                    dotColor,
                    r * scale.value.toFloat(),
                    center,
                    style =
                        if (isSelected) {
                            // Selected rings are stroked at the connector width, while unselected
                            // outlines use a fixed 1.5 dp stroke.
                            Stroke(width = lineWidth.toPx())
                        } else {
                            Stroke(width = 1.5.dp.toPx())
                        },
                )
                if (isSelected) {
                    // Selected points also get a filled centre of half inactiveRadius inside the
                    // ring, drawn in the same colour.
                    drawScope.drawCircle(
                        dotColor,
                        (inactiveRadius.toPx() / 2f) * scale.value.toFloat(),
                        center,
                    )
                }
            }
        }
    }
}
