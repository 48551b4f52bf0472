package app.notifications2

import android.app.NotificationManager
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import app.notify.AlertSettings
import app.notify.HeaderStyle
import app.res.Mipmap

/**
 * The shared defaults every notification starts from: the header and the alerting of the general
 * channel. The values are those of pending/app/notifications2/DefaultNotificationSettings.kt (an
 * older, non-compiling shape of this object); the header icon is guessed as the launcher icon.
 * [instance] is built once and mutable, so the cached [Settings.notificationManager] is seen by all.
 */
object DefaultNotificationSettings {

    class Settings(
        var notificationManager: NotificationManager?,
        val header: HeaderStyle,
        val alerting: AlertSettings
    )

    val instance: Settings = Settings(
        notificationManager = null,
        header = HeaderStyle(
            icon = Mipmap.ic_launcher,
            color = 4886754,
            headerText = null,
            showTimestamp = true
        ),
        alerting = AlertSettings(
            lockScreenVisibility = NotificationCompat.VISIBILITY_PRIVATE,
            channelKey = "application_notification",
            channelName = "Application notifications.",
            channelDescription = "General application notifications.",
            // Importance on the -2..2 scale (0 = normal); ChannelRegistrar adds 3 for the platform.
            channelImportance = 0,
            // 0 = no lights
            lightColor = 0,
            vibrationPattern = arrayListOf(),
            sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION),
            showBadge = true
        )
    )
}
