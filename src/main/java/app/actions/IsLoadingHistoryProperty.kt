/*
 * Exposes FocusSessionState.isLoadingHistory as a property reference; get casts the receiver and
 * returns that flag.
 */
package app.actions

import app.focus.session.FocusSessionState
import kotlin.jvm.internal.PropertyReference1Impl

object IsLoadingHistoryProperty : PropertyReference1Impl(
    FocusSessionState::class.java,
    "isLoadingHistory",
    "isLoadingHistory()Z",
    0,
) {
    override fun get(receiver: Any?): Any? = (receiver as FocusSessionState).isLoadingHistory
}
