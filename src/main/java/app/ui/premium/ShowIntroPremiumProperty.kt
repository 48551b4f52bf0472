/*
 * Turns isShowIntroPremium of MainActivityPageState into a property reference held in one static
 * INSTANCE, with flags 0 passed to the base class.
 */
package app.ui.premium

import app.mainactivity.actions.MainActivityPageState
import kotlin.jvm.internal.PropertyReference1Impl

/**
 * Property for isShowIntroPremium in MainActivityPageState.
 */
class ShowIntroPremiumProperty(owner: Class<*>, name: String, signature: String, flags: Int) :
    PropertyReference1Impl(owner, name, signature, flags) {
    companion object {
        @JvmField
        val INSTANCE = ShowIntroPremiumProperty(
            MainActivityPageState::class.java,
            "isShowIntroPremium",
            "isShowIntroPremium()Z",
            0
        )
    }
    /**
     * Returns the flag of the given state; passing any other receiver type throws.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as MainActivityPageState).isShowIntroPremium
    }
}
