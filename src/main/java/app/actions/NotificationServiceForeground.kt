package app.actions

import android.app.Notification
import notification.NotificationFactory
import org.syretec.dorsanix.utils.notificationService.NotificationService

/**
 * Puts the notification service in the foreground with the premium offer's notification (id
 * 186856493, the one NotificationFactory's intent carries); moved out of the SuspendTask grab-bag
 * (its kind 6, pending/app/actions/SuspendTask.kt).
 */
object NotificationServiceForeground {

    fun start(service: NotificationService) {
        try {
            // Any failure while building the notification or entering the foreground is
            // caught and logged rather than propagated.
            val notification: Notification = NotificationFactory.createNotification(0L, "")
            service.startForeground(186856493, notification)
        } catch (e: Exception) {
            e.toString()
            Q7.f_2.m()
        }
    }
}
