/*
 * Exposes FocusSessionState's currentChallengeId as a named, reusable property reference.
 */
package app.actions

import app.focus.session.FocusSessionState
import kotlin.reflect.KProperty1

object CurrentChallengeIdProperty : KProperty1<FocusSessionState, String?> by FocusSessionState::currentChallengeId
