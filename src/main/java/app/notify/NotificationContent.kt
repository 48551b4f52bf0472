package app.notify

/**
 * The texts of one big-text notification: [title] and [text] for the collapsed view,
 * [expandedText] as the first line of the expanded view and [bigText] below it.
 */
class NotificationContent {
    var title: CharSequence? = null
    var text: CharSequence? = null
    var expandedText: CharSequence? = null
    var bigText: CharSequence? = null
}
