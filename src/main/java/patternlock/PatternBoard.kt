package patternlock

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.blocker.ui.GridPoint
import app.blocker.ui.TimelineCanvasDraw
import org.syretec.dorsanix.R
import kotlin.math.min

/** The 3×3 dots, row by row: dot n is GridPoint(n / 3, n % 3). */
val patternGrid: List<List<GridPoint>> = List(3) { row -> List(3) { column -> GridPoint(row, column) } }

/** The index of [point] on the board, 0..8 row by row (the number a stored pattern is made of). */
fun GridPoint.dotIndex(): Int = row * 3 + column

/**
 * The 3×3 pattern board. A drag joins every dot whose centre comes within a third of a cell of the
 * finger (each dot once) and hands the pattern to [onPatternComplete] when the finger lifts; a tap
 * on a dot adds that dot alone (a tapped pattern is finished by the screen's own button). Each dot
 * is also a semantics node "dot 0".."dot 8" whose click adds it. [selected] holds the joined dots,
 * [correct] false draws them in the error colour, [scale] scales dots and lines (the reset animation
 * shrinks it to 0). While [finished] is true the dots shown are a finished pattern waiting to be
 * cleared: the next touch or tap clears them first ([onRestart]) and starts a new pattern.
 */
@Composable
fun PatternBoard(
    selected: MutableState<List<GridPoint>>,
    correct: MutableState<Boolean>,
    finished: MutableState<Boolean>,
    scale: Animatable<Float, AnimationVector1D>,
    onRestart: () -> Unit,
    onPatternComplete: (List<GridPoint>) -> Unit,
    modifier: Modifier = Modifier,
) {
    val complete by rememberUpdatedState(onPatternComplete)
    val centres = remember { mutableStateOf<Map<GridPoint, Offset>>(emptyMap()) }
    val dragging = remember { mutableStateOf(false) }
    val finger = remember { mutableStateOf<Offset?>(null) }

    fun restartIfFinished() {
        if (finished.value) {
            onRestart()
            selected.value = emptyList()
            correct.value = true
            finished.value = false
        }
    }

    fun add(point: GridPoint) {
        restartIfFinished()
        if (point !in selected.value) selected.value = selected.value + point
    }

    // The dot nearest to [at], if its centre lies within a third of a cell (the same centres the
    // drawing uses: each dot sits in the middle of its cell).
    fun nearest(at: Offset, size: IntSize): GridPoint? {
        val cellWidth = size.width / 3f
        val cellHeight = size.height / 3f
        val radius = min(cellWidth, cellHeight) / 3f
        return patternGrid.flatten()
            .map { it to Offset(it.column * cellWidth + cellWidth / 2f, it.row * cellHeight + cellHeight / 2f) }
            .filter { (_, centre) -> (centre - at).getDistance() <= radius }
            .minByOrNull { (_, centre) -> (centre - at).getDistance() }
            ?.first
    }

    val draw = TimelineCanvasDraw(
        patternGrid,
        colorResource(R.color.orange_premium),
        colorResource(R.color.color_FF0000),
        3.dp,
        scale,
        centres,
        selected,
        correct,
        dragging,
        finger,
        colorResource(R.color.white),
        24.dp,
        12.dp,
    )

    Box(
        modifier
            .fillMaxWidth()
            .aspectRatio(1f)
            .padding(16.dp)
            // The drawing keeps the dot centres until the map is emptied, so a new size empties it.
            .onSizeChanged { centres.value = emptyMap() }
            .pointerInput(Unit) {
                detectTapGestures { at -> nearest(at, size)?.let(::add) }
            }
            .pointerInput(Unit) {
                detectDragGestures(
                    onDragStart = { at ->
                        restartIfFinished()
                        selected.value = emptyList()
                        dragging.value = true
                        finger.value = at
                        nearest(at, size)?.let(::add)
                    },
                    onDragEnd = {
                        if (dragging.value) {
                            dragging.value = false
                            finger.value = null
                            if (selected.value.isNotEmpty()) complete(selected.value)
                        }
                    },
                    onDragCancel = {
                        dragging.value = false
                        finger.value = null
                    },
                    onDrag = { change, _ ->
                        if (dragging.value) {
                            finger.value = change.position
                            nearest(change.position, size)?.let(::add)
                        }
                    },
                )
            }
    ) {
        Canvas(Modifier.fillMaxSize(), onDraw = draw)
        Column(Modifier.fillMaxSize()) {
            for (row in patternGrid) {
                Row(Modifier.weight(1f).fillMaxWidth()) {
                    for (point in row) {
                        val isSelected = point in selected.value
                        Box(
                            Modifier
                                .weight(1f)
                                .fillMaxHeight()
                                .semantics {
                                    contentDescription = "dot ${point.dotIndex()}"
                                    this.selected = isSelected
                                    onClick {
                                        add(point)
                                        true
                                    }
                                }
                        )
                    }
                }
            }
        }
    }
}
