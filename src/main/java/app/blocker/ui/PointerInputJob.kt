/*
 * Installs drag gesture handling on a pointer input scope, with a separate handler for drag start,
 * drag and drag end. The handlers are built around the same MutableState instances, so state
 * written in one phase is visible in the next. invoke suspends inside detectDragGestures for as
 * long as gestures are being processed.
 */
package app.blocker.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope

internal class PointerInputJob(
    private val currentNode: MutableState<Boolean>,
    private val dragsEnabled: MutableState<Boolean>,
    private val lastPoint: MutableState<Offset?>,
    private val previousPoint: MutableState<Offset?>,
    private val nodePositions: MutableState<Map<GridPoint, Offset>>,
    private val minNodeDistance: Float,
    private val selectedNodeList: MutableState<List<GridPoint>>,
    private val onComplete: (List<GridPoint>) -> Boolean,
    private val scope: CoroutineScope,
    private val feedbackActive: MutableState<Boolean>,
    private val fadeAnimatable: Animatable<Float, AnimationVector1D>)
{
    @Suppress("UNCHECKED_CAST")
    suspend fun invoke(viewTransform: PointerInputScope) {
        // The scope passed to invoke is also handed to DragNodeAction, which reads its density to
        // turn minNodeDistance into pixels.
        val block = NearestPointUpdater(currentNode, dragsEnabled, lastPoint, previousPoint, nodePositions, viewTransform, minNodeDistance, selectedNodeList)
        viewTransform.detectDragGestures(
            onDragStart = block as (Offset) -> Unit,
            onDragEnd = { SaveSessionAction(onComplete, scope, dragsEnabled, lastPoint as MutableState<GridPoint?>, previousPoint, selectedNodeList, currentNode, feedbackActive, fadeAnimatable) },
            onDrag = DragNodeAction(dragsEnabled, lastPoint, previousPoint, nodePositions, viewTransform, minNodeDistance, selectedNodeList)
        )
    }
}
