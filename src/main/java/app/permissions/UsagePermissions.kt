package app.permissions

import android.app.AppOpsManager
import android.content.Context
import android.os.Build
import android.os.Process
import app.context.AppContextHolder

/**
 * The usage-access check: whether the user let this app read usage stats (Settings > Usage
 * access), which UsageStatsManager needs to return any events.
 */
object UsagePermissions {
    /** True when the GET_USAGE_STATS app op is allowed for this app's own uid and package. */
    @JvmStatic
    fun hasPermission(): Boolean {
        val context = AppContextHolder.appContext()
        val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        val mode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            appOps.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName)
        } else {
            @Suppress("DEPRECATION")
            appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName)
        }
        return mode == AppOpsManager.MODE_ALLOWED
    }
}
