package org.syretec.dorsanix.features.statisticsPage
import m5.*
import Ba.*

import Ba.Dispatchers
import Ba.launch

import m5.MavericksViewModel
import m5.MavericksViewModelFactory
import m5.ViewModelContext

import app.statistics.StatisticsPageRepository
import app.statistics.StatisticsPageState

/**
 * Both loaders write the same isLoadingStats flag, so it does not tell which request is running.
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
        // The first load always passes forceRefresh = true.
        viewModelScope.launch(Dispatchers.IO) {
            refreshStatistics(forceRefresh = true)
        }
    }

    /**
     * Loads the statistics on the IO dispatcher.
     * Can optionally force a refresh of the data.
     */
    fun refreshStatistics(forceRefresh: Boolean) {
        // The flag is set before the request starts, so the screen shows loading until the reducer
        // below runs.
        setState {
            copy(isLoadingStats = true)
        }
        suspend {
            statisticsPageRepository.getStatistics(forceRefresh)
        }.execute(Dispatchers.IO) {
            // it is the request's Async result, so a failure is stored in statistics too.
            copy(isLoadingStats = false, statistics = it)
        }
    }

    /**
     * Reloads the app usage on the IO dispatcher, with or without the usage stats.
     */
    fun setUsageFilter(isUsageStatsEnabled: Boolean) {
        setState {
            copy(isLoadingStats = true)
        }
        suspend {
            statisticsPageRepository.getAppUsage(isUsageStatsEnabled)
        }.execute(Dispatchers.IO) {
            // Only appUsage is replaced here; the loaded statistics stay as they are.
            copy(isLoadingStats = false, appUsage = it)
        }
    }

}
