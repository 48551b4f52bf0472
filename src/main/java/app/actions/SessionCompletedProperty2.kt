/*
 * Supplies a reusable property reference that reads sessionSuccessfullyCompleted from a
 * FocusSessionState, with INSTANCE as the shared copy; get throws ClassCastException for a
 * receiver of any other type.
 */
package app.actions

import app.focus.session.FocusSessionState
import kotlin.jvm.internal.PropertyReference1Impl

class SessionCompletedProperty2(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : PropertyReference1Impl(owner, name, signature, flags) {
    override fun get(receiver: Any?): Any? {
        return (receiver as FocusSessionState).sessionSuccessfullyCompleted
    }

    companion object {
        @JvmField
        val INSTANCE = SessionCompletedProperty2(
            FocusSessionState::class.java,
            "sessionSuccessfullyCompleted",
            "getSessionSuccessfullyCompleted()Z",
            0,
        )
    }
}
