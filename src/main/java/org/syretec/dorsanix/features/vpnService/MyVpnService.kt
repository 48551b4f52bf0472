package org.syretec.dorsanix.features.vpnService

import android.content.Intent
import android.net.VpnService
import android.os.ParcelFileDescriptor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.syretec.dorsanix.data.database.core.DatabaseProvider
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs

/**
 * The family filter: a VPN that only replaces the device's DNS servers with filtering ones (no
 * routes are added, so traffic itself does not pass through it). Started with [ACTION_START]
 * while FAMILY_FILTER is on, stopped with [ACTION_STOP]. establish() gives null until the user
 * has granted the VPN permission, and then the filter stays off.
 */
class MyVpnService : VpnService() {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** A fresh builder for the interface being set up. */
    val builder: Builder
        get() = Builder()

    var vpnInterface: ParcelFileDescriptor? = null

    /** Bumped on every stop; a background start only proceeds if no stop came after it was queued. */
    @Volatile
    private var stopGeneration = 0

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent?.action == ACTION_STOP || !AppSharedPrefs.FAMILY_FILTER) {
            stopFilter()
            stopSelf()
            return START_NOT_STICKY
        }
        val generation = stopGeneration
        scope.launch {
            synchronized(this@MyVpnService) {
                if (generation == stopGeneration) startFilter()
            }
        }
        return START_STICKY
    }

    private fun startFilter() {
        runCatching { vpnInterface?.close() }
        vpnInterface = null
        val (primary, secondary) = dnsServers()
        val b = builder.setSession("BlockerX")
            .setMtu(1500)
            .addAddress("10.0.2.15", 24)
            .addDnsServer(primary)
            .addDnsServer(secondary)
            .allowBypass()
        disallowedPackages().forEach { pkg -> pkg?.let { runCatching { b.addDisallowedApplication(it) } } }
        vpnInterface = runCatching { b.establish() }.getOrNull()
        isRunning = vpnInterface != null
    }

    @Synchronized
    private fun stopFilter() {
        stopGeneration++
        runCatching { vpnInterface?.close() }
        vpnInterface = null
        isRunning = false
    }

    override fun onRevoke() {
        stopFilter()
        super.onRevoke()
    }

    override fun onDestroy() {
        stopFilter()
        super.onDestroy()
        scope.coroutineContext[kotlinx.coroutines.Job]?.cancel()
    }

    companion object {
        const val ACTION_START = "wb.myvpn.action.start"
        const val ACTION_STOP = "wb.myvpn.action.stop"

        /** The filtering resolver when none is forced: a setting, pointing at this machine by default. */
        private val DEFAULT_DNS: String get() = System.getProperty("dorsanix.vpn.dns", "127.0.0.1")

        /** Whether the filter interface is established right now. */
        @Volatile
        @JvmStatic
        var isRunning = false

        /**
         * The two DNS servers: FORCE_VPN_DNS_ADDRESS when set ("a" or "a,b"; one address is used
         * for both), otherwise the default resolver setting.
         */
        @JvmStatic
        fun dnsServers(): Pair<String, String> {
            val forced = AppSharedPrefs.FORCE_VPN_DNS_ADDRESS.split(",").map { it.trim() }.filter { it.isNotEmpty() }
            return when {
                forced.isEmpty() -> DEFAULT_DNS to DEFAULT_DNS
                forced.size == 1 -> forced[0] to forced[0]
                else -> forced[0] to forced[1]
            }
        }

        /** Apps left outside the filter: the user's allow-listed apps. Reads the database. */
        @JvmStatic
        fun disallowedPackages(): List<String?> =
            runCatching {
                DatabaseProvider.getDatabase().whitelistedAppsDao().getAll().map { it.packageName.trim() }
                    .filter { it.isNotEmpty() }
            }.getOrDefault(emptyList())
    }
}
