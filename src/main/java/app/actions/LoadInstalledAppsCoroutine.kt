/*
 * Both variants run the same pipeline: query the package manager for every installed application,
 * drop entries by a variant-specific rule, turn each remaining one into an AppInfo of package name
 * and user-visible label, and sort with AppNameComparator. Both states end up holding the same
 * list instance.
 */
package app.actions

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import org.syretec.dorsanix.features.blocklistWhitelistPage.components.AppInfo

/**
 * Reads the installed apps into [allApps] and copies the result into [shownApps].
 * Variant 0 keeps launchable user apps other than this one, any other variant keeps
 * user apps plus a few Google system apps.
 */
class LoadInstalledAppsCoroutine(
    val context: Context,
    val allApps: MutableState<List<AppInfo>>,
    val shownApps: MutableState<List<AppInfo>>,
    val variant: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        var installedApplications: List<ApplicationInfo>
        var pm: PackageManager
        when (variant) {
            0 -> {
                pm = context.packageManager
                installedApplications = pm.getInstalledApplications(PackageManager.GET_META_DATA)
                // A package passes only if FLAG_SYSTEM is clear and it has a launcher intent, so a
                // user-installed package with no launcher activity is dropped. The second filter
                // removes this app itself, comparing trimmed package names.
                allApps.value = installedApplications
                        .filter { (it.flags and ApplicationInfo.FLAG_SYSTEM) == 0 && pm.getLaunchIntentForPackage(it.packageName) != null }
                        .filter { it.packageName?.trim() != context.packageName.trim() }
                        .map { AppInfo(it.packageName, pm.getApplicationLabel(it).toString()) }
                        .sortedWith(AppNameComparator())
                shownApps.value = allApps.value
            }

            else -> {
                pm = context.packageManager
                installedApplications = pm.getInstalledApplications(PackageManager.GET_META_DATA)
                val systemAppsWhitelist = setOf(
                    "com.google.android.apps.maps",
                    "com.google.android.googlequicksearchbox",
                    "com.google.ar.lens",
                    "com.google.android.youtube"
                )
                // filterNot drops an app only when it is a system app and not in the whitelist, so
                // user apps pass whether or not they can be launched, and a system-flagged app
                // whose package is in the set stays.
                allApps.value = installedApplications
                        .filterNot { it.flags and ApplicationInfo.FLAG_SYSTEM != 0 && it.packageName !in systemAppsWhitelist }
                        .map { AppInfo(it.packageName, pm.getApplicationLabel(it).toString()) }
                        .sortedWith(AppNameComparator())
                shownApps.value = allApps.value
            }
        }
    }
}
