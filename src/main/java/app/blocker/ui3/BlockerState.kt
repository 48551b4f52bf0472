package app.blocker.ui3

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LifecycleResumeEffect
import app.util.Connectivity

/**
 * State behind the no-internet and automatic-time screens (SettingsListBuilder, TurnOnButtonItem):
 * whether the device is online and whether Settings.Global.AUTO_TIME is on, as last checked, and
 * the ways out that [TurnOnAction] takes: the network settings (then a retry) and the date
 * settings, opened for a result that [AutoTimeResultHandler] kind 0 reads. Which settings page
 * "Turn on" opens on the no-internet screen is not in the code (guessed: the wireless settings).
 */
class BlockerState(private val context: Context) {
    /** The last connectivity check ([retry] repeats it). */
    val isOnline: MutableState<Boolean> = mutableStateOf(Connectivity.isOnline(context))

    /** The last read of Settings.Global.AUTO_TIME (missing counts as off). */
    val isAutoTimeOn: MutableState<Boolean> = mutableStateOf(readAutoTime())

    /** Opens the date settings for a result; [rememberBlockerState] sets it. */
    var dateSettingsLauncher: ActivityResultLauncher<Intent>? = null

    /** Checks the network again. */
    fun retry() {
        isOnline.value = Connectivity.isOnline(context)
    }

    /** Reads AUTO_TIME again. */
    fun refreshAutoTime() {
        isAutoTimeOn.value = readAutoTime()
    }

    /** The date and time settings, through the launcher when there is one. */
    fun openDateSettings() {
        val intent = Intent(Settings.ACTION_DATE_SETTINGS)
        val launcher = dateSettingsLauncher
        if (launcher != null) {
            try {
                launcher.launch(intent)
            } catch (e: ActivityNotFoundException) {
                refreshAutoTime()
            }
        } else {
            start(intent)
        }
    }

    /** The wireless settings (Wi-Fi, mobile data, airplane mode), then a retry. */
    fun openNetworkSettings() {
        start(Intent(Settings.ACTION_WIRELESS_SETTINGS))
        retry()
    }

    private fun start(intent: Intent) {
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No settings page to open: the screen stays and its button can be pressed again.
        }
    }

    private fun readAutoTime(): Boolean =
        Settings.Global.getInt(context.contentResolver, Settings.Global.AUTO_TIME, 0) != 0
}

/**
 * A [BlockerState] for this composition: checked again on every resume (e.g. back from the
 * settings) and whenever the default network changes; the date settings' result goes through
 * [AutoTimeResultHandler] kind 0, which re-reads AUTO_TIME (a message if it is still off).
 */
@Composable
fun rememberBlockerState(): BlockerState {
    val context = LocalContext.current
    val state = remember(context) { BlockerState(context) }
    state.dateSettingsLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        AutoTimeResultHandler(0) { state.refreshAutoTime() }.invoke(result)
    }
    LifecycleResumeEffect(state) {
        state.retry()
        state.refreshAutoTime()
        onPauseOrDispose { }
    }
    DisposableEffect(state) {
        val manager = context.getSystemService(ConnectivityManager::class.java)
        val main = Handler(Looper.getMainLooper())
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                main.post { state.retry() }
            }

            override fun onLost(network: Network) {
                main.post { state.retry() }
            }

            override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
                main.post { state.retry() }
            }
        }
        val registered = manager != null && runCatching { manager.registerDefaultNetworkCallback(callback) }.isSuccess
        onDispose {
            if (registered) runCatching { manager!!.unregisterNetworkCallback(callback) }
        }
    }
    return state
}
