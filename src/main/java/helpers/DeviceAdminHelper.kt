package helpers

import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import org.syretec.dorsanix.service.MyDeviceAdminReceiver

/**
 * The app's device admin (the prevent-uninstall switch): the system's [devicePolicyManager]
 * (null when the device has none) and the app's admin receiver [adminComponent].
 */
class DeviceAdminHelper(context: Context) {
    val devicePolicyManager: DevicePolicyManager? =
        context.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager?

    val adminComponent: ComponentName = ComponentName(context, MyDeviceAdminReceiver::class.java)

    /** Gives up the app's device admin rights, so the app can be uninstalled again. */
    fun removeAdmin() {
        devicePolicyManager?.removeActiveAdmin(adminComponent)
    }
}

/** The device admin helper for [context]. */
fun deviceAdminHelper(context: Context): DeviceAdminHelper = DeviceAdminHelper(context)
