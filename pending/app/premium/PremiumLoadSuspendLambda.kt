package app.premium

import app.logging.LoggerHolder
import app.mvi.BaseViewModel
import org.syretec.dorsanix.features.onboarding.IntroPremiumNewViewModel
import org.syretec.dorsanix.features.statisticsPage.StatisticsPageViewModel

internal class PremiumLoadSuspendLambda(
    private val mode: Int,
    private val receiver: BaseViewModel,
    private val forceRefresh: Boolean
) {
    suspend fun invokeSuspend(): Any? {
        // Mode 0 builds the intro plans, and any other mode loads statistics. The receiver must be
        // the matching view model, or the cast throws.
        return when (mode) {
            0 -> {
                val viewModel = receiver as IntroPremiumNewViewModel
                viewModel.repository.buildPlans(forceRefresh)
            }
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
