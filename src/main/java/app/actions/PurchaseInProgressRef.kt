/*
 * Exposes FocusSessionState.isPurchaseInProgress as a one-argument property reference, with
 * INSTANCE as the shared object built for it.
 */
package app.actions

import app.focus.session.FocusSessionState
import kotlin.jvm.internal.PropertyReference1Impl

class PurchaseInProgressRef(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : PropertyReference1Impl(owner, name, signature, flags) {
    override fun get(obj: Any?): Any? {
        // Any argument that is not a FocusSessionState, including null, makes the cast throw.
        return (obj as FocusSessionState).isPurchaseInProgress
    }

    companion object {
        @JvmField
        val INSTANCE = PurchaseInProgressRef(
            FocusSessionState::class.java,
            "isPurchaseInProgress",
            "isPurchaseInProgress()Z",
            0
        )
    }
}
