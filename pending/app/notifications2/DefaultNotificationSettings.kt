/*
 * Builds one shared NotifyConfig when the object is first accessed. An apply block sets its
 * header, progress and alerting defaults on a fresh instance. Every reader gets that same
 * instance, so any later change to its properties is seen everywhere it is used.
 */
package app.notifications2

import android.media.RingtoneManager
import app.notify.AlertSettings
import app.notify.HeaderStyle
import app.notify.NotifyConfig

object DefaultNotificationSettings {
    
    /**
     * Default notification settings
     */
    val defaultNotificationSettings: NotifyConfig =
        NotifyConfig().apply {
            // Starts unset. Since the config is a single shared instance, an assignment made to
            // this property later reaches every caller.
            notificationManager = null
            defaultHeader = HeaderStyle(
                icon = R.drawable.ic_app_icon,
                iconBackgroundColor = 4886754,
                smallIcon = null,
                easterEgg = true
            )
            defaultProgress = ProgressStyle(
                intervalDelay = 4
            )
            // The sound URI is resolved through RingtoneManager once, when the object initializes,
            // not each time a notification is built; importance and priority are both left at 0
            // and configSettings starts as an empty list.
            defaultAlerting = AlertSettings(
                channel = 0,
                channelId = "application_notification",
                channelDescription = "Application notifications.",
                description = "General application notifications.",
                importance = 0,
                priority = 0,
                configSettings = arrayListOf(),
                sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION),
                shouldVibrate = true
            )
        }
}
