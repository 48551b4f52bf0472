package app.buddy.ui

import app.mainactivity.actions.MainActivityPageState

/**
 * Property reference. instance(state) reads isFenroTroEnabled from a MainActivityPageState.
 */
object FenroTroEnabledProperty {
    val instance = MainActivityPageState::isFenroTroEnabled
}
