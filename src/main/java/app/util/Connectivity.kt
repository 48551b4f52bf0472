package app.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * Whether the device has a network to reach the internet through: the active (default) network
 * exists and its capabilities name internet access or a data transport (Wi-Fi, cellular,
 * Ethernet, VPN, Bluetooth). When the system knows no capabilities for the active network, its
 * legacy NetworkInfo decides. No active network, e.g. airplane mode or data and Wi-Fi off, is
 * offline. (Whether the internet actually answers is not probed.)
 */
object Connectivity {
    private val dataTransports = intArrayOf(
        NetworkCapabilities.TRANSPORT_WIFI,
        NetworkCapabilities.TRANSPORT_CELLULAR,
        NetworkCapabilities.TRANSPORT_ETHERNET,
        NetworkCapabilities.TRANSPORT_VPN,
        NetworkCapabilities.TRANSPORT_BLUETOOTH,
    )

    @Suppress("DEPRECATION")
    fun isOnline(context: Context): Boolean {
        val manager = context.getSystemService(ConnectivityManager::class.java) ?: return false
        val network = manager.activeNetwork ?: return false
        val capabilities = manager.getNetworkCapabilities(network)
            ?: return manager.activeNetworkInfo?.isConnected == true
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ||
            dataTransports.any { capabilities.hasTransport(it) }
    }
}
