/*
 * Holds a show flag, target items, item type and success callback; init overwrites selectedBuddy
 * from preferences, so its constructor argument has no effect.
 */
package org.syretec.dorsanix.features.strictPage.data

import androidx.annotation.Keep

import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs

import uc.PendingActionType
import uc.PluginKeys

@Keep
data class LongSentenceShowStatus(
    val isShow: Boolean = false,
    var selectedBuddy: PluginKeys = PluginKeys.LONG_SENTENCE,
    var selectedFor: List<String> = listOf(),
    var itemType: PendingActionType = PendingActionType.NONE,
    val isSuccess: () -> Unit = {}
){
    init {
        // The enabled buddy in the preferences always decides the selected one
        this.selectedBuddy = if (AppSharedPrefs.IS_TIME_DELAY_ENABLED) {
            PluginKeys.TIME_DELAY
        } else if (AppSharedPrefs.LONG_SENTENCE) {
            PluginKeys.LONG_SENTENCE
        } else if (AppSharedPrefs.IS_QR_BUDDY_ENABLED) {
            PluginKeys.QR_BUDDY
        } else {
            PluginKeys.NONE
        }
    }
}
