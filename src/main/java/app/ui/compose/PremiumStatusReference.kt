/*
 * Property reference to MainActivityPageState.premiumStatus. get casts its receiver, which throws
 * for any other type, and returns that Boolean.
 */
package app.ui.compose

import app.mainactivity.actions.MainActivityPageState
import kotlin.jvm.internal.PropertyReference1Impl

internal object PremiumStatusReference : PropertyReference1Impl(MainActivityPageState::class.java, "premiumStatus", "getPremiumStatus()Z", 0) {
    override fun get(`$this`: Any?): Any?  {
        return (`$this` as MainActivityPageState).premiumStatus
    }

}
