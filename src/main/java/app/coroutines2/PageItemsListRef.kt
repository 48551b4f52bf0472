/*
 * Gives AccountPageState's pageItemsList, an Async value, as a reflective property reference; get
 * casts the receiver, so any other receiver type throws ClassCastException.
 */
package app.coroutines2

import account.AccountPageState
import kotlin.jvm.internal.PropertyReference1Impl

class PageItemsListRef(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : PropertyReference1Impl(owner, name, signature, flags) {
    override fun get(receiver: Any?): Any? = (receiver as AccountPageState).pageItemsList

    companion object {
        @JvmField
        val instance = PageItemsListRef(
            AccountPageState::class.java,
            "pageItemsList",
            "getPageItemsList()Lcom/airbnb/mvrx/Async;",
            0,
        )
    }
}
