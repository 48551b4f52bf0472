/*
 * Loads the price of the first package offered under "focus_challenge" and dispatches it to the
 * view model as a LayoutPlacer action, or, when kind is nonzero, collects the repository's
 * processing flow with ChallengePriceCollector instead. Each invoke does its whole job and keeps
 * nothing between calls.
 */
package app.focus.session
import store.actionDispatcher

import app.actions.ChallengePriceCollector
import app.player.LayoutPlacer
import app.log.LoggerHolder
import app.premium2.PremiumBilling
import kotlinx.coroutines.flow.collectLatest
import org.syretec.dorsanix.features.focusSession.FocusSessionViewModel

internal class LoadChallengePriceCoroutine(
    private val kind: Int,
    private val viewModel: FocusSessionViewModel,
) {
    suspend operator fun invoke() {
        // collectLatest suspends until the flow completes or the caller is cancelled, so the
        // return is reached only then and billing is never queried for a nonzero kind.
        if (kind != 0) {
            viewModel.focusChallengeRepository.processing.collectLatest(
                ChallengePriceCollector(viewModel)
            )
            return
        }

        try {
            // An empty package list becomes null through takeIf, so the elvis branch calls
            // postUpdate and dispatches nothing.
            PremiumBilling.getAvailablePackages("focus_challenge")
                .takeIf { it.isNotEmpty() }
                ?.let { it.first() }?.let { selectedPackage ->
                    val localizedPriceString = selectedPackage.product.price.formatted
                    val currencyCode = selectedPackage.product.price.currencyCode
                    // The amount is in micro units, a millionth of the currency unit, unlike the
                    // formatted string above.
                    val localizedPrice = selectedPackage.product.price.amountMicros

                    viewModel.actionDispatcher.dispatch(
                        LayoutPlacer(localizedPriceString, localizedPrice, currencyCode)
                    )
                    LoggerHolder.logger.broadcastMessage()
                } ?: LoggerHolder.logger.postUpdate()

        } catch (e: Exception) {
            LoggerHolder.logger.sendSignal()
        }
    }
}
