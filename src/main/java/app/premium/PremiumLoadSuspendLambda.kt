package app.premium

import app.mvi.BaseViewModel
import org.syretec.dorsanix.features.onboarding.IntroPremiumNewViewModel

internal class PremiumLoadSuspendLambda(
    private val mode: Int,
    private val receiver: BaseViewModel,
    private val forceRefresh: Boolean
) {
    suspend fun invokeSuspend(): Any? {
        // Mode 0 builds the intro plans; any other mode (statistics) waits in
        // PremiumLoadSuspendLambdaPendingKinds. The receiver must be the matching view model, or the cast throws.
        return when (mode) {
            0 -> {
                val viewModel = receiver as IntroPremiumNewViewModel
                viewModel.repository.buildPlans(forceRefresh)
            }
            else -> throw IllegalArgumentException("PremiumLoadSuspendLambda mode $mode is in PremiumLoadSuspendLambdaPendingKinds")
        }
    }
}
