/*
 * Builds, but does not post, an ongoing notification saying that a discount offer is expiring,
 * with the remaining time formatted into its text. createNotification first creates the misc
 * channel on API 26 and above. It then builds a title and body from string resources, a stored
 * discount value and the formatted time. Finally it attaches a PendingIntent that opens
 * PremiumFlotingActivity. The whole build runs under the object's monitor, so concurrent callers
 * run one at a time.
 */
package notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import appcontext.AppContextHolder
import app.notifications.NotificationChannelStrings
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs
import org.syretec.dorsanix.features.onboarding.activity.PremiumFlotingActivity
import app.pageactions.TimeFormatter
import app.res.Color
import app.res.Drawable2
import app.res.StringResources
import app.blocker.ui2.ComposeUtils

object NotificationFactory {
    fun createNotification(timeLeftMs: Long, timeLeft: String): Notification {
        synchronized(this) {
            val app_name = AppContextHolder.appContext().resources.getString(StringResources.app_name)
            // The same misc channel string serves as both the channel id and its user-visible
            // name.
            val channelId = NotificationChannelStrings.miscChannelName
            val channelDescription = NotificationChannelStrings.miscChannelDescription
            if (Build.VERSION.SDK_INT >= 26) {
                // importance 4 = high, lockscreen visibility 1 = public
                val channel = NotificationChannel(channelId, channelId, 4)
                channel.description = channelDescription
                channel.lockscreenVisibility = 1
                val mgr = AppContextHolder.appContext()
                    .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                mgr.createNotificationChannel(channel)
            }
            val context = AppContextHolder.appContext()
            val launchAppIntent = Intent(context, PremiumFlotingActivity::class.java)
            // The extra carries the same number that is passed below as the PendingIntent request
            // code, so the launched activity can read it back under the key "notificationId".
            launchAppIntent.putExtra("notificationId", 186856493)

            // The title is offer_is_expiring, a space, the stored PREMIUM_ANNUAL_OFF_TIME value, a
            // space, the off string, and a closing "!".
            val title: String = AppContextHolder.appContext()
                .getString(StringResources.offer_is_expiring) + " " + AppSharedPrefs.PREMIUM_ANNUAL_OFF_TIME + " " + AppContextHolder.appContext().resources.getString(
                StringResources.off) + "!"
            // The body is discount_offer_ending_in, a space, the remaining time formatted from
            // timeLeftMs, a period and a space, then claim_it_now. The same text fills both the
            // collapsed content and the expanded BigTextStyle.
            val problem =
                AppContextHolder.appContext().resources.getString(StringResources.discount_offer_ending_in)+ " "+ TimeFormatter.formatElapsed(11, timeLeftMs) + ". " + AppContextHolder.appContext().resources.getString(StringResources.claim_it_now)


            // 201326592 = FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE
            val pendingIntent: PendingIntent = ComposeUtils.activityPendingIntent(
                186856493,
                201326592,
                launchAppIntent
            )

            // The builder must use the channelId created above, or on API 26 and above the
            // notification has no channel to be shown in.
            val builder = NotificationCompat.Builder(AppContextHolder.appContext(), channelId)
            builder.setColor(ContextCompat.getColor(AppContextHolder.appContext(), Color.color_803FF1))

            builder.setContentTitle(
                title.ifEmpty { AppContextHolder.appContext().getString(StringResources.app_name) })
            builder.setContentText(problem.ifEmpty { AppContextHolder.appContext().getString(StringResources.app_name) })
            val bigText = NotificationCompat.BigTextStyle()
            bigText.bigText(
                problem.ifEmpty { AppContextHolder.appContext().getString(StringResources.app_name) })
            builder.setStyle(bigText)
            builder.setPriority(1)
            builder.setCategory("progress")
            builder.setSmallIcon(Drawable2.ic_web)
            // With auto-cancel off and ongoing on, the notification stays after a tap and the user
            // cannot swipe it away. Only-alert-once makes a repost under the same notification id
            // update without alerting again.
            builder.setAutoCancel(false)
            builder.setOnlyAlertOnce(true)
            builder.setOngoing(true)
            builder.setContentIntent(pendingIntent)
            val red: Notification = builder.build()
            return red
        }
    }
}
