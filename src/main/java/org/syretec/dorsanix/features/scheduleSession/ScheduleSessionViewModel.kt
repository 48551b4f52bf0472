package org.syretec.dorsanix.features.scheduleSession

import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import repository.ServiceLocator

class ScheduleSessionViewModel(
    initialState: ScheduleSessionState,
    private val repository: ServiceLocator,
) : MavericksViewModel<ScheduleSessionState>(initialState) {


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
