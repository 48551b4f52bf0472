package app.buddy.ui

import app.mainactivity.actions.MainActivityPageState

/**
 * Exposes a property reference that reads premiumStatus from a MainActivityPageState.
 */
object PremiumStatusProperty {
    val instance = MainActivityPageState::premiumStatus
}
