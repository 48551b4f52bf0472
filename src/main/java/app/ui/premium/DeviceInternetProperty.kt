/*
 * Provides a reusable reference to the isDeviceInternetOn flag of MainActivityPageState, so
 * callers can read it through the property reference API via INSTANCE.
 */
package app.ui.premium

import app.mainactivity.actions.MainActivityPageState
import kotlin.jvm.internal.PropertyReference1Impl

/**
 * Property for isDeviceInternetOn in MainActivityPageState.
 */
class DeviceInternetProperty(owner: Class<*>, name: String, signature: String, flags: Int) :
    PropertyReference1Impl(owner, name, signature, flags) {
    companion object {
        @JvmField
        val INSTANCE = DeviceInternetProperty(
            MainActivityPageState::class.java,
            "isDeviceInternetOn",
            "isDeviceInternetOn()Z",
            0
        )
    }
    /**
     * Reads the flag straight from the cast receiver and returns it boxed as Any.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as MainActivityPageState).isDeviceInternetOn
    }
}
