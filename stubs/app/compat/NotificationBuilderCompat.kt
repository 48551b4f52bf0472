// Joins androidx.core.app.NotificationCompat.Builder (as used through its fields by the inlined Notify library)
package app.compat

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.os.Bundle
import androidx.core.app.NotificationCompat

/**
 * The renamed NotificationCompat.Builder. The callers write its fields directly (color, subText,
 * contentTitle, ... and the raw [notification] that holds icon, lights, sound and vibration), but
 * androidx.core 1.13 keeps those fields package-private and its getNotification() builds a fresh
 * copy, so this adapter collects the same fields and hands them to a real
 * NotificationCompat.Builder in [build].
 */
class NotificationBuilderCompat(private val context: Context, private val channelId: String) {

    val extras: Bundle = Bundle()
    var color: Int = NotificationCompat.COLOR_DEFAULT

    /** Raw fields the builder has no field of its own for (icon, deleteIntent, led*, flags, vibrate, sound). */
    val notification: Notification = Notification()
    var subText: CharSequence? = null
    var showWhen: Boolean = true
    var contentIntent: PendingIntent? = null
    var groupKey: String? = null
    var groupSummary: Boolean = false
    val people: ArrayList<String> = ArrayList()
    var contentTitle: CharSequence? = null
    var contentText: CharSequence? = null
    var fullScreenIntent: PendingIntent? = null
    var visibility: Int = NotificationCompat.VISIBILITY_PRIVATE
    var priority: Int = NotificationCompat.PRIORITY_DEFAULT
    private var style: NotificationCompat.Style? = null

    init {
        notification.`when` = System.currentTimeMillis()
        notification.audioStreamType = Notification.STREAM_DEFAULT
    }

    /** Sets or clears [mask] in the raw notification's flags. */
    fun setFlag(mask: Int, value: Boolean) {
        notification.flags = if (value) notification.flags or mask else notification.flags and mask.inv()
    }

    fun setStyle(style: NotificationCompat.Style?): NotificationBuilderCompat {
        this.style = style
        return this
    }

    @Suppress("DEPRECATION")
    fun build(): Notification {
        val raw = notification
        val builder = NotificationCompat.Builder(context, channelId)
            .setWhen(raw.`when`)
            .setShowWhen(showWhen)
            .setColor(color)
            .setSubText(subText)
            .setContentTitle(contentTitle)
            .setContentText(contentText)
            .setContentIntent(contentIntent)
            .setDeleteIntent(raw.deleteIntent)
            .setGroup(groupKey)
            .setGroupSummary(groupSummary)
            .setVisibility(visibility)
            .setPriority(priority)
            .setStyle(style)
            .setAutoCancel(raw.flags and Notification.FLAG_AUTO_CANCEL != 0)
            .setOngoing(raw.flags and Notification.FLAG_ONGOING_EVENT != 0)
            .setOnlyAlertOnce(raw.flags and Notification.FLAG_ONLY_ALERT_ONCE != 0)
            .addExtras(extras)
        if (raw.icon != 0) builder.setSmallIcon(raw.icon)
        fullScreenIntent?.let { builder.setFullScreenIntent(it, false) }
        if (raw.flags and Notification.FLAG_SHOW_LIGHTS != 0) {
            builder.setLights(raw.ledARGB, raw.ledOnMS, raw.ledOffMS)
        }
        raw.vibrate?.let { builder.setVibrate(it) }
        raw.sound?.let { builder.setSound(it) }
        for (person in people) builder.addPerson(person)
        val built = builder.build()
        // setSound(Uri) applies the default notification attributes; keep the caller's own.
        raw.audioAttributes?.let { built.audioAttributes = it }
        return built
    }

    companion object {
        private const val MAX_CHARSEQUENCE_LENGTH = 5 * 1024

        /** Cuts text longer than 5120 characters, as NotificationCompat does for every text it stores. */
        @JvmStatic
        fun limitLength(text: CharSequence?): CharSequence? =
            if (text != null && text.length > MAX_CHARSEQUENCE_LENGTH) text.subSequence(0, MAX_CHARSEQUENCE_LENGTH) else text
    }
}
