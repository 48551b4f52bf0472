/*
 * Immutable block-window state: a wallpaper defaulting to the stored prefs value, message and URL
 * text, a loading flag and a blocklist.
 */
package calsaro

import m5.A_2
import m5.b_2
import m5.n_2
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs

data class CalsaRoWindowState(
    val selectedWallpaper: String = AppSharedPrefs.CUSTOM_WALLPAPER,
    val customMessage: String = "",
    val customUrl: String = "",
    val isLoading: Boolean = false,
    val blocklistWebsites: b_2<*> = A_2.b
) : n_2
