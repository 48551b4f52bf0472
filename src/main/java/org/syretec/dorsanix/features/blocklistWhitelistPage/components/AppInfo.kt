/*
 * Pairs an app's package name with its display name as one value.
 */
package org.syretec.dorsanix.features.blocklistWhitelistPage.components

import androidx.annotation.Keep

@Keep
data class AppInfo(val packageName: String, val appName: String)
