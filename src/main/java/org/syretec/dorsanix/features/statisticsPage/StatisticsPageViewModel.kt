package org.syretec.dorsanix.features.statisticsPage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext

import app.permissions.UsagePermissions
import app.statistics.StatisticsPageRepository
import app.statistics.StatisticsPageState
import app.statistics.TimePeriodUpdate

/**
 * Each loader has its own flag: isStatsLoading for the block statistics, isAppStatsLoading for the
 * app usage. selectedTimePeriod 0 is today, 1 the week.
 */
class StatisticsPageViewModel(initialState: StatisticsPageState, private val statisticsPageRepository: StatisticsPageRepository) :
    MavericksViewModel<StatisticsPageState>(initialState) {

    companion object : MavericksViewModelFactory<StatisticsPageViewModel, StatisticsPageState> {
        override fun create(
            viewModelContext: ViewModelContext,
            state: StatisticsPageState
        ): StatisticsPageViewModel {
            return StatisticsPageViewModel(
                state,
                statisticsPageRepository = StatisticsPageRepository(),
            )
        }

        /**
         * Returning null lets Mavericks build the initial state itself.
         */
        override fun initialState(viewModelContext: ViewModelContext): StatisticsPageState? = null


    }

    init {
        // The first load is of the initial period (today).
        viewModelScope.launch(Dispatchers.IO) {
            refreshStatistics(isWeek = initialState.selectedTimePeriod == 1)
            refreshUsagePermission()
        }
    }

    /**
     * Loads the statistics of today or of the week on the IO dispatcher.
     */
    fun refreshStatistics(isWeek: Boolean) {
        // The flag is set before the request starts, so the screen shows loading until the reducer
        // below runs.
        setState {
            copy(isStatsLoading = true)
        }
        suspend {
            statisticsPageRepository.getStatistics(isWeek)
        }.execute(Dispatchers.IO) {
            // it is the request's Async result, so a failure is stored in statsData too.
            copy(isStatsLoading = it is Loading, statsData = it)
        }
    }

    /**
     * Reloads the app usage of today or of the week on the IO dispatcher.
     */
    fun setUsageFilter(isWeek: Boolean) {
        setState {
            copy(isAppStatsLoading = true)
        }
        suspend {
            statisticsPageRepository.getAppUsage(isWeek)
        }.execute(Dispatchers.IO) {
            // Only the app usage is replaced here (when it arrives); the loaded statistics stay as
            // they are.
            val usage = it() ?: appUsage
            copy(
                isAppStatsLoading = it is Loading,
                appUsage = usage,
                mostUsedApps = usage.map { app -> app.appName to app.timeInForeground },
            )
        }
    }

    /** Switches the period (0 = today, 1 = week) and reloads both the statistics and the usage. */
    fun selectTimePeriod(period: Int) {
        setState { TimePeriodUpdate(period).invoke(this) }
        refreshStatistics(isWeek = period == 1)
        if (UsagePermissions.hasPermission()) setUsageFilter(isWeek = period == 1)
    }

    fun selectTab(index: Int) {
        setState { copy(selectedTabIndex = index) }
    }

    /**
     * Reads the usage-access grant again (the user may come back from the settings page) and, when
     * granted, loads the app usage of the selected period.
     */
    fun refreshUsagePermission() {
        val granted = UsagePermissions.hasPermission()
        setState { copy(hasUsagePermission = granted, isAppStatsLoading = granted) }
        if (granted) withState { setUsageFilter(isWeek = it.selectedTimePeriod == 1) }
    }

}
