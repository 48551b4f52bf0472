/*
 * Mutable, all-nullable holder for the notification manager and the default header, progress and
 * alerting styles.
 */
package app.notify

import android.app.NotificationManager
import progress.ProgressStyle

data class NotifyConfig(
    var notificationManager: NotificationManager? = null,
    var defaultHeader: HeaderStyle? = null,
    var defaultProgress: ProgressStyle? = null,
    var defaultAlerting: AlertSettings? = null
)
