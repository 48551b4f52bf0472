/*
 * Returns the offer countdown timer text held by an intro purchase state.
 */
package app.ui.screens

import app.premium.IntroPremiumPurchaseState

object OfferCountdownReference {
    fun get(state: IntroPremiumPurchaseState): String = state.offerCountdownTimer
}
