/*
 * Returns whether an offer is running, read from the given intro purchase state.
 */
package app.ui.screens

import app.premium.IntroPremiumPurchaseState

object IsOfferRunningReference2 {
    fun get(state: IntroPremiumPurchaseState): Boolean = state.isOfferRunning
}
