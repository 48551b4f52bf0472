package org.syretec.dorsanix.features.scheduleSession

import app.session.SessionTask
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import app.session.ScheduleSessionCreator
import app.util2.SharedUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.syretec.dorsanix.features.accessiblityService.MyAccessibilityService
import org.koin.android.ext.android.inject
import repository.ServiceLocator

class ScheduleSessionViewModel(
    initialState: ScheduleSessionState,
    private val repository: ServiceLocator,
) : MavericksViewModel<ScheduleSessionState>(initialState) {

    /** The view model's coroutine scope, for the page's save and switch jobs. */
    val scope: CoroutineScope
        get() = viewModelScope

    /**
     * Schedules and the enabled flag load in separate coroutines, so either state update may land
     * first.
     */
    init {
        loadSchedules()
        viewModelScope.launch {
            val isEnabled = repository.isScheduleSessionEnabled()
            setState { copy(isScheduleSessionEnabled = isEnabled) }
        }
    }

    /**
     * isLoading is set before the fetch and cleared in the same update that stores the schedules,
     * so the list and the flag change together.
     */
    fun loadSchedules() {
        viewModelScope.launch {
            setState { copy(isLoading = true) }
            val schedules = repository.getSchedules()
            setState { copy(isLoading = false, schedules = schedules) }
        }
    }

    /**
     * Deletes schedule [id]: the row goes (on IO), then [schedulesChanged]. A failure becomes the
     * error message.
     */
    fun deleteSchedule(id: String) {
        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) { ScheduleSessionCreator.getDatabase()?.deleteById(id) }
                SharedUtils.logAnalyticsEvent("schedule_session", "ScheduleSessionViewModel", "schedule_deleted")
                schedulesChanged()
            } catch (e: Exception) {
                setState { copy(errorMessage = e.message) }
            }
        }
    }

    /**
     * After a schedule was saved, deleted or switched: the list reloads, whether any schedule is on
     * is read again, and the accessibility service's rules follow, now and at the schedules' hours.
     */
    suspend fun schedulesChanged() {
        loadSchedules()
        val isEnabled = repository.isScheduleSessionEnabled()
        setState { copy(isScheduleSessionEnabled = isEnabled) }
        withContext(Dispatchers.IO) { MyAccessibilityService.syncBlockingRules() }
        SessionTask.resetSessionTick()
    }

    /** Shows [message] as the page's error (a failed save). */
    fun showError(message: String?) {
        setState { copy(errorMessage = message) }
    }

    companion object : MavericksViewModelFactory<ScheduleSessionViewModel, ScheduleSessionState> {
        override fun initialState(viewModelContext: ViewModelContext): ScheduleSessionState? = null

        override fun create(
            viewModelContext: ViewModelContext,
            state: ScheduleSessionState
        ): ScheduleSessionViewModel {
            // Resolved through the host activity's Koin, so creation needs a view model context
            // with an activity.
            val dependencies by viewModelContext.activity.inject<ServiceLocator>()
            return ScheduleSessionViewModel(state,dependencies)
        }
    }
}
