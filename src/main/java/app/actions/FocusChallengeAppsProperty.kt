/*
 * Delegates every KProperty1 member to FocusSessionState::focusChallengeApps, so that list-of-apps
 * reference gets a named singleton.
 */
package app.actions

import app.focus.session.FocusSessionState
import kotlin.reflect.KProperty1
import org.syretec.dorsanix.features.focusSession.data.FocusChallengeApp

object FocusChallengeAppsProperty : KProperty1<FocusSessionState, List<FocusChallengeApp>> by FocusSessionState::focusChallengeApps
