/*
 * Describes one row of the settings page: its icon, texts, and whether it shows an arrow, a switch
 * or a premium mark.
 */
package org.syretec.dorsanix.features.settingsPage.data

import androidx.annotation.Keep
import org.syretec.dorsanix.R
import settingsdata.InspectableSettingsProperties

@Keep
data class SettingsPageDataModel(
    val icon: Int = R.drawable.settings_account,
    val title: String = "",
    val message: String = "",
    val hasArrow: Boolean = false,
    val hasSwitch: Boolean = false,
    val isPremium: Boolean = false,
    val switchValue: Boolean = false,
    val identifiers: InspectableSettingsProperties? = null
)
