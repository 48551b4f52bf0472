/*
 * Gives MainActivityPageState.premiumStatus a property reference; unlike the is-prefixed flags,
 * its getter signature is getPremiumStatus()Z, which still returns a boolean.
 */
package app.ui.premium

import app.mainactivity.actions.MainActivityPageState
import kotlin.jvm.internal.PropertyReference1Impl

/**
 * Property for premiumStatus in MainActivityPageState.
 */
class PremiumStatusProperty(owner: Class<*>, name: String, signature: String, flags: Int) :
    PropertyReference1Impl(owner, name, signature, flags) {
    companion object {
        @JvmField
        val INSTANCE = PremiumStatusProperty(
            MainActivityPageState::class.java,
            "premiumStatus",
            "getPremiumStatus()Z",
            0
        )
    }
    /**
     * Casts the receiver, so a wrong type throws.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as MainActivityPageState).premiumStatus
    }
}
