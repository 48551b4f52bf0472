/*
 * Exposes FocusSessionState's isFocusSessionActive as a named, reusable property reference.
 */
package app.actions

import app.focus.session.FocusSessionState
import kotlin.reflect.KProperty1

object IsFocusSessionActiveProperty : KProperty1<FocusSessionState, Boolean> by FocusSessionState::isFocusSessionActive
