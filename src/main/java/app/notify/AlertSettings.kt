/*
 * Immutable-key bundle of a notification channel's alerting options: identity, importance, light,
 * vibration, sound and badge.
 */
package app.notify

import android.net.Uri

data class AlertSettings(
    val lockScreenVisibility: Int,
    val channelKey: String?,
    var channelName: String,
    var channelDescription: String,
    var channelImportance: Int,
    var lightColor: Int,
    val vibrationPattern: List<Int>,
    val sound: Uri,
    val showBadge: Boolean
)
