/*
 * Exposes MainActivityPageState.premiumStatus as a property reference whose get casts its receiver
 * to MainActivityPageState and reads the flag.
 */
package app.ui.screens

import app.mainactivity.actions.MainActivityPageState
import kotlin.jvm.internal.PropertyReference1Impl

val PremiumStatusRef = object : PropertyReference1Impl(MainActivityPageState::class.java, "premiumStatus", "getPremiumStatus()Z", 0) {
    override fun get(receiver: Any?): Any? = (receiver as MainActivityPageState).premiumStatus
}
