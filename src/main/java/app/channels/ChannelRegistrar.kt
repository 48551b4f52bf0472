package app.channels

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.media.AudioAttributes
import android.os.Build
import app.context.AppContext
import app.notifications2.DefaultNotificationSettings
import app.notify.AlertSettings

/**
 * Creates the notification channel an [AlertSettings] describes. Channels exist from API 26; an
 * existing channel is left as it is (the user may have changed it).
 */
object ChannelRegistrar {

    /** Returns false below API 26 (nothing to register), true once the channel exists. */
    fun register(alerting: AlertSettings): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return false
        val settings = DefaultNotificationSettings.instance
        val manager = settings.notificationManager
            ?: (AppContext.get().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                .also { settings.notificationManager = it }
        val channelId = alerting.channelKey ?: return false
        if (manager.getNotificationChannel(channelId) != null) return true

        // The -2..2 importance scale of the settings maps onto the platform's 1..5.
        val channel = NotificationChannel(channelId, alerting.channelName, alerting.channelImportance + 3)
        channel.description = alerting.channelDescription
        channel.lockscreenVisibility = alerting.lockScreenVisibility
        if (alerting.lightColor != 0) {
            channel.enableLights(true)
            channel.lightColor = alerting.lightColor
        }
        if (alerting.vibrationPattern.isNotEmpty()) {
            channel.enableVibration(true)
            channel.vibrationPattern = alerting.vibrationPattern.map { it.toLong() }.toLongArray()
        }
        channel.setSound(
            alerting.sound,
            AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build()
        )
        channel.setShowBadge(alerting.showBadge)
        manager.createNotificationChannel(channel)
        return true
    }
}
