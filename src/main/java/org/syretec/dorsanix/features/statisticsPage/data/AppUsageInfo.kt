/*
 * Holds one app's usage figures and icon; timeInForeground and launchCount are var, so they can
 * change after construction.
 */
package org.syretec.dorsanix.features.statisticsPage.data

import androidx.compose.ui.graphics.ImageBitmap

import androidx.annotation.Keep

@Keep
data class AppUsageInfo(
    val packageName: String = "",
    var timeInForeground: Long = 0L,
    var launchCount: Long = 0L,
    val appName: String = "",
    val imageBitmap: ImageBitmap? = null,
)
