/*
 * Reads the running-offer flag straight from an intro premium purchase state.
 */
package app.dialogs

import app.premium.IntroPremiumPurchaseState

object IsOfferRunningProperty {
    fun get(state: IntroPremiumPurchaseState): Boolean {
        return state.isOfferRunning
    }
}
