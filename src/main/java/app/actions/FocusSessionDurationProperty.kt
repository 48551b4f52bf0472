/*
 * Exposes FocusSessionState's focusSessionDuration as a named, reusable property reference.
 */
package app.actions

import app.focus.session.FocusSessionState
import kotlin.reflect.KProperty1

object FocusSessionDurationProperty : KProperty1<FocusSessionState, Long> by FocusSessionState::focusSessionDuration
