package app.blocker.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import app.log.LoggerHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The pattern-lock invoke of SaveSessionAction, kept verbatim while it waits; the schedule-form
 * invoke is in src (app/blocker/ui/SaveSessionAction.kt).
 */
object SaveSessionActionPendingKinds {
    operator fun invoke(
        checkPattern: (List<GridPoint>) -> Boolean,
        sessionScope: CoroutineScope,
        isDragging: MutableState<Boolean>,
        currentPoint: MutableState<GridPoint?>,
        dragPosition: MutableState<Offset?>,
        selectedPoints: MutableState<List<GridPoint>>,
        isChecking: MutableState<Boolean>,
        isPatternValid: MutableState<Boolean>,
        scale: Animatable<Float, AnimationVector1D>,
    ) {
        // Drag state is cleared before any early return, so every drag end resets it.
        isDragging.value = false
        currentPoint.value = null
        dragPosition.value = null

        // Zero or one point is not a pattern. It is discarded without being checked.
        if (selectedPoints.value.size <= 1) {
            selectedPoints.value = emptyList()
            return
        }

        // Ignores a drag end that arrives while a check is still pending. isChecking is left true
        // here and is handed to saveSessionJob.
        if (isChecking.value) {
            return
        }

        isChecking.value = true

        LoggerHolder.logger.d("Pattern entered: ${selectedPoints.value}")
        val isValid = checkPattern(selectedPoints.value)
        isPatternValid.value = isValid
        sessionScope.launch { saveSessionJob(isValid, scale, selectedPoints, isChecking) }
    }
}
