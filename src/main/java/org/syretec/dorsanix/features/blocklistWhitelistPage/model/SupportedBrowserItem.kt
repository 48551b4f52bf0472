/*
 * Describes a browser by package name, with its name and icon held as Int values.
 */
package org.syretec.dorsanix.features.blocklistWhitelistPage.model

import androidx.annotation.Keep

@Keep
data class SupportedBrowserItem(val appName: Int, val appIcon: Int, val packageName: String)
