// Joins androidx.core.content.ContextCompat.Api34Impl (device id of a Context)
package E

import android.content.Context
import android.os.Build

object d_2 {
    /** Context.getDeviceId() (API 34+; Context.DEVICE_ID_DEFAULT below). */
    @JvmStatic
    fun c(context: Context): Int = if (Build.VERSION.SDK_INT >= 34) context.deviceId else 0

    /** Context.createDeviceContext(deviceId) (API 34+; the context itself below). */
    @JvmStatic
    fun a(context: Context, deviceId: Int): Context =
        if (Build.VERSION.SDK_INT >= 34) context.createDeviceContext(deviceId) else context
}
