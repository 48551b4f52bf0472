/*
 * Exposes FocusSessionState's hasPurchasedChallenge as a named, reusable property reference.
 */
package app.actions

import app.focus.session.FocusSessionState
import kotlin.reflect.KProperty1

object HasPurchasedChallengeProperty : KProperty1<FocusSessionState, Boolean> by FocusSessionState::hasPurchasedChallenge
