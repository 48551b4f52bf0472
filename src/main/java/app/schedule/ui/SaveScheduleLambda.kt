/*
 * Saves the schedule dialog's input as a seven-argument function object. If scheduleState holds a
 * session, that session is updated; otherwise a new one is created. Either way the save runs as a
 * coroutine launched on the view model's scope. The saving, pending action and schedule states are
 * then cleared. Because launch does not wait, they are cleared right after the coroutine starts,
 * not after it finishes.
 */
package app.schedule.ui

import androidx.compose.runtime.MutableState
import app.schedule.create.SaveNewSessionCoroutine
import app.schedule.update.SaveSessionCoroutine
import kotlinx.coroutines.launch
import org.syretec.dorsanix.features.scheduleSession.ScheduleSessionViewModel
import org.syretec.dorsanix.features.scheduleSession.data.ScheduleSessionModel

/**
 * Saves the edited schedule session, or a new one when none is being edited,
 * and then resets the dialog state.
 */
internal class SaveScheduleLambda(
    private val viewModel: ScheduleSessionViewModel,
    private val scheduleState: MutableState<ScheduleSessionModel?>,
    private val savingState: MutableState<Boolean>,
    private val pendingActionState: MutableState<Any?>
) : (Any, Any?, Any?, Any, Any, Any, Any) -> Unit {
    /**
     * Arguments come in untyped and are cast here. name and daysOfWeek must be String, the two
     * times String or null, and apps, websites and keywords List; any other type throws before
     * anything is launched.
     */
    override fun invoke(name: Any, startTime: Any?, endTime: Any?, daysOfWeek: Any, apps: Any, websites: Any, keywords: Any) {
        if (scheduleState.value != null) {
            // The session id and all arguments are captured while the coroutine object is built,
            // so clearing scheduleState at the end of this method does not affect the save.
            viewModel.scope.launch(block = SaveSessionCoroutine(
                viewModel,
                scheduleState.value!!.id, name as String, startTime as String?,
                endTime as String?, daysOfWeek as String,
                apps as List<*>, websites as List<*>, keywords as List<*>,
                null
            ))
        } else {
            viewModel.scope.launch(block = SaveNewSessionCoroutine(
                viewModel,
                name as String, startTime as String?, endTime as String?,
                daysOfWeek as String, apps as List<*>,
                websites as List<*>, keywords as List<*>,
                null
            ))
        }
        savingState.value = false
        pendingActionState.value = null
        scheduleState.value = null
    }
}
