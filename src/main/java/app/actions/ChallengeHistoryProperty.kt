/*
 * Exposes FocusSessionState.challengeHistory as a property reference whose get casts the receiver
 * and returns that list.
 */
package app.actions

import app.focus.session.FocusSessionState
import kotlin.jvm.internal.PropertyReference1Impl

object ChallengeHistoryProperty : PropertyReference1Impl(
    FocusSessionState::class.java,
    "challengeHistory",
    "getChallengeHistory()Ljava/util/List;",
    0,
) {
    override fun get(receiver: Any?): Any? = (receiver as FocusSessionState).challengeHistory
}
