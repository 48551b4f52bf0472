/*
 * Supplies the property reference for isShowIntroPremiumTwo, a separate flag from
 * isShowIntroPremium in MainActivityPageState; the descriptor isShowIntroPremiumTwo()Z marks it
 * boolean.
 */
package app.ui.premium

import app.mainactivity.actions.MainActivityPageState
import kotlin.jvm.internal.PropertyReference1Impl

/**
 * Property for isShowIntroPremiumTwo in MainActivityPageState.
 */
class ShowIntroPremiumTwoProperty(owner: Class<*>, name: String, signature: String, flags: Int) :
    PropertyReference1Impl(owner, name, signature, flags) {
    companion object {
        @JvmField
        val INSTANCE = ShowIntroPremiumTwoProperty(
            MainActivityPageState::class.java,
            "isShowIntroPremiumTwo",
            "isShowIntroPremiumTwo()Z",
            0
        )
    }
    /**
     * Only MainActivityPageState receivers are accepted; others fail the cast.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as MainActivityPageState).isShowIntroPremiumTwo
    }
}
