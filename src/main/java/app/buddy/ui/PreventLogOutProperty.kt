package app.buddy.ui

import app.mainactivity.actions.MainActivityPageState

/**
 * Exposes a property reference that reads isPreventLogOutAndDeleteAccount from a
 * MainActivityPageState.
 */
object PreventLogOutProperty {
    val instance = MainActivityPageState::isPreventLogOutAndDeleteAccount
}
