/*
 * Exposes a property reference that reads isPatternLockActive from a MainActivityPageState.
 */
package app.buddy.ui

import app.mainactivity.actions.MainActivityPageState

object PatternLockActiveProperty {
    val instance = MainActivityPageState::isPatternLockActive
}
