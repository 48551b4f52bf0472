package xc

import android.content.Context
import android.content.Intent
import app.context.AppContextHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs

/**
 * The application-wide coroutine scope (outlives any screen; a failed child does not cancel the
 * others) and the family filter's VPN refresh.
 */
object AppScopeHolder {
    private const val VPN_SERVICE = "org.syretec.dorsanix.features.vpnService.MyVpnService"
    private const val ACTION_START = "wb.myvpn.action.start"
    private const val ACTION_STOP = "wb.myvpn.action.stop"

    @JvmStatic
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * Brings the VPN filter in line with the family filter preference: while FAMILY_FILTER is on
     * the service is (re)started so it reloads its block lists, once it is off the service is told
     * to stop.
     */
    @JvmStatic
    fun refreshFilterLists() {
        val context = AppContextHolder.appContext()
        sendAction(context, if (AppSharedPrefs.FAMILY_FILTER) ACTION_START else ACTION_STOP)
    }

    /** Starts the family filter's VPN service (or makes a running one reload its lists). */
    @JvmStatic
    fun start(context: Context) = sendAction(context, ACTION_START)

    /** Sends [action] (start or stop) to the VPN service; a refused start is dropped. */
    @JvmStatic
    fun sendAction(context: Context, action: String) {
        runCatching {
            context.startService(Intent(action).setClassName(context, VPN_SERVICE))
        }
    }
}
