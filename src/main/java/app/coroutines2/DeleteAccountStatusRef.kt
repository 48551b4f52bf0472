/*
 * Gives AccountPageState's deleteAccountStatus, an Async value, as a reflective property
 * reference. The shared instance carries the owner class, property name and getter signature. get
 * casts its receiver first, so any other receiver type throws ClassCastException.
 */
package app.coroutines2

import account.AccountPageState
import kotlin.jvm.internal.PropertyReference1Impl

class DeleteAccountStatusRef(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : PropertyReference1Impl(owner, name, signature, flags) {
    override fun get(receiver: Any?): Any? = (receiver as AccountPageState).deleteAccountStatus

    companion object {
        @JvmField
        val instance = DeleteAccountStatusRef(
            AccountPageState::class.java,
            "deleteAccountStatus",
            "getDeleteAccountStatus()Lcom/airbnb/mvrx/Async;",
            0,
        )
    }
}
