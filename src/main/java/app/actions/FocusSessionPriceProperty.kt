/*
 * Exposes FocusSessionState's focusSessionPrice as a named, reusable property reference.
 */
package app.actions

import app.focus.session.FocusSessionState
import kotlin.reflect.KProperty1

object FocusSessionPriceProperty : KProperty1<FocusSessionState, String> by FocusSessionState::focusSessionPrice
