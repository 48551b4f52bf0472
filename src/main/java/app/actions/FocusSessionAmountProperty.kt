/*
 * Exposes FocusSessionState's focusSessionAmount as a named, reusable property reference.
 */
package app.actions

import app.focus.session.FocusSessionState
import kotlin.reflect.KProperty1

object FocusSessionAmountProperty : KProperty1<FocusSessionState, Int> by FocusSessionState::focusSessionAmount
