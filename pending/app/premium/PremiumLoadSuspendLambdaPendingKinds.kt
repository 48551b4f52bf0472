package app.premium

import app.logging.LoggerHolder
import app.mvi.BaseViewModel
import org.syretec.dorsanix.features.statisticsPage.StatisticsPageViewModel

/**
 * The mode of PremiumLoadSuspendLambda other than 0 (the intro plans, in src), moved here until it
 * compiles: loads the statistics of a StatisticsPageViewModel.
 */
internal class PremiumLoadSuspendLambdaPendingKinds(
    private val mode: Int,
    private val receiver: BaseViewModel,
    private val forceRefresh: Boolean
) {
    suspend fun invokeSuspend(): Any? {
        return when (mode) {
            else -> {
                val viewModel = receiver as StatisticsPageViewModel
                try {
                    val items = viewModel.statisticsPageRepository.loadStatistics(forceRefresh)
                    val log = LoggerHolder.logger
                    log.broadcastMessage()
                    items
                } catch (e: Exception) {
                    // Loading failed: log it and fall back to an empty result
                    LoggerHolder.logger.sendSignal()
                    emptyList<Any>()
                } finally {
                    // This runs after both success and failure, so the loading flag is always
                    // cleared.
                    viewModel.stateStore.setState {
                            state -> state.copy(isLoading = false)
                    }
                }

            }
        }
    }
}
