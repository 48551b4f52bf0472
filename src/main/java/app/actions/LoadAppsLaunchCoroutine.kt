/*
 * Offers a launchable coroutine body that loads the installed app list on a background thread, so
 * the package manager queries stay off the caller's dispatcher.
 */
package app.actions

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.syretec.dorsanix.features.blocklistWhitelistPage.components.AppInfo

/** Runs [LoadInstalledAppsCoroutine] on the IO dispatcher. */
class LoadAppsLaunchCoroutine(
    val context: Context,
    val allApps: MutableState<List<AppInfo>>,
    val shownApps: MutableState<List<AppInfo>>,
    val variant: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // withContext suspends until the loader finishes, so both list states are set before this
        // call returns.
        withContext(Dispatchers.IO, LoadInstalledAppsCoroutine(context, allApps, shownApps, variant))
    }
}
