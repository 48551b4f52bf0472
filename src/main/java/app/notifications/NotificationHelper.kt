/*
 * Builds and posts one notification from an action string and a map of optional fields. The
 * action's hash becomes the notification id and the intent action, and the map feeds the title,
 * the body and the activity extras. A lazily created NotificationManager is cached in the shared
 * DefaultNotificationSettings. A per-action copy of the default alerting settings is registered
 * and then applied to the builder. The body is rendered as HTML in both the collapsed and the
 * expanded text.
 */
package app.notifications

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import app.blocker.ui2.ComposeUtils
import app.channels.ChannelRegistrar
import app.collections.CollectionUtils
import app.compat.BigTextStyle
import app.compat.NotificationAudioUtils
import app.compat.NotificationBuilderCompat
import app.context.AppContext
import app.notifications2.DefaultNotificationSettings
import app.notify.AlertSettings
import app.notify.NotificationContent
import app.res.Color
import app.res.Mipmap
import app.res.StringResources
import app.util.StringUtils
import org.syretec.dorsanix.utils.displayNotification.MyNotificationActionActivity
import java.util.regex.Pattern

object NotificationHelper {

    /**
     * From API 31 a PendingIntent must declare its mutability, so FLAG_MUTABLE is added there
     * alongside FLAG_UPDATE_CURRENT.
     */
    val notificationFlags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        PendingIntent.FLAG_UPDATE_CURRENT.or(PendingIntent.FLAG_MUTABLE)
    } else {
        PendingIntent.FLAG_UPDATE_CURRENT
    }

    fun post(action: String, subMap: Map<String, String?>) {
        // Posting twice with the same action reuses the id, so the second notification replaces
        // the first; the hash may be negative.
        val notificationId = action.hashCode()

        val channelName = NotificationChannelStrings.miscChannelName
        val channelDescription = NotificationChannelStrings.miscChannelDescription

        val title = subMap["title"] ?: AppContext.get().getString(StringResources.app_name)
        // A missing description becomes empty, which stops the method at the early return below
        // before anything is posted.
        val description = subMap["description"] ?: ""

        val context = AppContext.get()
        val intent = Intent(context, MyNotificationActionActivity::class.java).apply {
            this.action = action
            putExtra("notificationId", notificationId)
            // Absent map values are stored as empty strings, so the activity always receives these
            // extras.
            putExtra("videoId", subMap["videoId"] ?: "")
            putExtra("type", subMap["type"] ?: "")
            putExtra("contentUrl", subMap["contentUrl"] ?: "")
        }

        val contentIntent = ComposeUtils.activityPendingIntent(
            notificationId,
            notificationFlags,
            intent
        )


        // The intent and pending intent are built before this check, but nothing is posted when
        // the description is empty.
        if (description.isEmpty()) return

        val applicationContext = AppContext.get().applicationContext
        val settings = DefaultNotificationSettings.instance
        // The manager is fetched once and cached in the shared settings; the later non-null
        // assertion depends on this step.
        if (settings.notificationManager == null) {
            settings.notificationManager =
                applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        }
        // The default alerting is registered here, and the per-action copy is registered further
        // down before its values are applied to the builder.
        ChannelRegistrar.register(settings.alerting)

        val people: ArrayList<String?> = ArrayList()
        val defaultAlerting = settings.alerting
        val header = settings.header
        val headerText = header.headerText
        val showTimestamp = header.showTimestamp

        val content = NotificationContent()
        content.title = title
        content.text = description
        content.bigText = ""
        content.expandedText = description

        val icon = Mipmap.ic_launcher
        val color = AppContext.get().getColor(Color.color_803FF1)

        // Channel settings for this notification, derived from the default alerting
        val alerting = AlertSettings(
            defaultAlerting.lockScreenVisibility,
            action,
            defaultAlerting.channelName,
            defaultAlerting.channelDescription,
            defaultAlerting.channelImportance,
            defaultAlerting.lightColor,
            defaultAlerting.vibrationPattern,
            defaultAlerting.sound,
            defaultAlerting.showBadge
        )
        // The copy takes the action in place of the default's second field, then overrides name,
        // description, light colour and importance with fixed values.
        alerting.channelName = channelName
        alerting.channelDescription = channelDescription
        alerting.lightColor = -65536
        alerting.channelImportance = 1

        val builder = NotificationBuilderCompat(applicationContext, action)
        // Each key is read with a default (valid true, the others false or null) and written back
        // only when set or non-blank. For a fresh bundle, the stored result holds just
        // notify_valid=true.
        var extensions = builder.extras.getBundle("io.karn.notify.EXTENSIONS")
        if (extensions == null) {
            extensions = Bundle()
        }
        val valid = extensions.getBoolean("notify_valid", true)
        val stackable = extensions.getBoolean("stackable", false)
        val stacked = extensions.getBoolean("stacked", false)
        val stackKey = extensions.getCharSequence("stack_key", null)
        val summaryContent = extensions.getCharSequence("summary_content", null)
        extensions.putBoolean("notify_valid", valid)
        if (stackable) {
            extensions.putBoolean("stackable", stackable)
        }
        if (stackKey != null && !StringUtils.isBlank(stackKey)) {
            extensions.putCharSequence("stack_key", stackKey)
        }
        if (stacked) {
            extensions.putBoolean("stacked", stacked)
        }
        if (summaryContent != null && !StringUtils.isBlank(summaryContent)) {
            extensions.putCharSequence("summary_content", summaryContent)
        }
        builder.extras.putBundle("io.karn.notify.EXTENSIONS", extensions)

        builder.color = color
        val notification = builder.notification
        notification.icon = icon
        // The header text is passed through limitLength before it is shown as the sub-text.
        builder.subText = NotificationBuilderCompat.limitLength(headerText)
        builder.showWhen = showTimestamp
        builder.setFlag(Notification.FLAG_AUTO_CANCEL, true)
        builder.contentIntent = contentIntent
        notification.deleteIntent = null
        builder.groupKey = null
        builder.groupSummary = false
        builder.setFlag(Notification.FLAG_ONGOING_EVENT, false)

        val peopleOrNull: List<String?>? = if (people.isEmpty()) null else people
        if (peopleOrNull != null) {
            for (person in peopleOrNull) {
                if (person != null && person.isNotEmpty()) {
                    builder.people.add(person)
                }
            }
        }

        builder.contentTitle = NotificationBuilderCompat.limitLength(content.title)
        // This plain content text is overwritten further down by the HTML-wrapped version.
        builder.contentText = NotificationBuilderCompat.limitLength(content.text)
        builder.fullScreenIntent = null

        ChannelRegistrar.register(alerting)
        builder.visibility = alerting.lockScreenVisibility
        val lightColor = alerting.lightColor
        // The light colour was set to a non-zero value above, so this block always runs, giving
        // 500 ms on and 2000 ms off.
        if (lightColor != 0) {
            notification.ledARGB = lightColor
            notification.ledOnMS = 500
            notification.ledOffMS = 2000
            // Clearing bit 0 and then OR-ing it back leaves that bit set whatever the earlier
            // flags were.
            notification.flags = notification.flags and 1.inv() or 1
        }
        builder.priority = alerting.channelImportance
        // The importance was set to 1 above, so sound, audio attributes and any vibration are
        // always applied here.
        if (alerting.channelImportance >= 0) {
            val vibrationPattern = alerting.vibrationPattern
            // An empty vibration pattern leaves the notification's vibrate field untouched.
            if (vibrationPattern.isNotEmpty()) {
                notification.vibrate = CollectionUtils.toLongArray(vibrationPattern)
            }
            notification.sound = alerting.sound
            notification.audioStreamType = -1
            notification.audioAttributes = NotificationAudioUtils.build(
                NotificationAudioUtils.setUsage(
                    NotificationAudioUtils.setContentType(NotificationAudioUtils.createBuilder(), 4),
                    5
                )
            )
        }

        val text = (content.text ?: "").toString()
        // A null text becomes "" before it is wrapped in a coloured font tag and parsed with
        // Html.fromHtml.
        builder.contentText =
            NotificationBuilderCompat.limitLength(Html.fromHtml("<font color='#3D3D3D'>$text</font>"))

        // The expanded text is the description, falling back to the title when it is null,
        // followed by a line break.
        val bigTextBuilder = StringBuilder("<font color='#3D3D3D'>")
            .append(content.expandedText ?: content.title)
            .append("</font><br>")
        // Newlines become <br> so they survive HTML parsing, turning "a\nb" into "a<br>b". Here
        // bigText is "", so nothing is added.
        val bigText = content.bigText?.let { Pattern.compile("\n").matcher(it).replaceAll("<br>") }
        val spanned: Spanned = Html.fromHtml(bigTextBuilder.append(bigText).toString())

        val style = BigTextStyle()
        style.bigText = NotificationBuilderCompat.limitLength(spanned)
        builder.setStyle(style)

        val notificationManager = DefaultNotificationSettings.instance.notificationManager!!
        val extras = builder.extras
        val storedExtensions = extras.getBundle("io.karn.notify.EXTENSIONS")
        val storedStackKey = (storedExtensions ?: Bundle()).getCharSequence("stack_key", null)
        // When a stack key is stored, the notification is posted with that key as its tag and the
        // key's hash as its id. Otherwise it is posted untagged under the action-derived id.
        if (storedStackKey != null) {
            val stackId = storedStackKey.hashCode()
            notificationManager.notify(storedStackKey.toString(), stackId, builder.build())
            return
        }
        notificationManager.notify(notificationId, builder.build())
    }

}
