/*
 * Keeps one shared reference to the purchase state's countdown-timer property.
 */
package app.dialogs

import app.premium.IntroPremiumPurchaseState

object OfferCountdownTimerRef {
    /** Property reference to [IntroPremiumPurchaseState.offerCountdownTimer]. */
    val offerCountdownTimerRef = IntroPremiumPurchaseState::offerCountdownTimer
}
