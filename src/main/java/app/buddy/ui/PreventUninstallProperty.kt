package app.buddy.ui

import app.mainactivity.actions.MainActivityPageState

/**
 * Exposes a property reference that reads isPreventUninstall from a MainActivityPageState.
 */
object PreventUninstallProperty {
    val instance = MainActivityPageState::isPreventUninstall
}
