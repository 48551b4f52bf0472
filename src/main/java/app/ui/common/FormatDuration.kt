package app.ui.common

/**
 * Formats a duration in milliseconds as "MMm SSs " (hours are left out of the text), as the offer
 * countdown shows it. Moved verbatim out of pending/app/ui/common/ScreenHelpersKt.kt.
 */
fun formatDuration(duration: Long): String {
    // Duration is in milliseconds: 3,725,000 ms gives hour 1, minute 2 and second 5.
    val hour = duration / (1000 * 60 * 60)
    val minute = (duration - hour * (1000 * 60 * 60)) / (1000 * 60)
    val second = (duration - (hour * (1000 * 60 * 60) + minute * (1000 * 60))) / 1000
    val hourStr = if (hour < 10) "0$hour" else "$hour"
    val minuteStr = if (minute < 10) "0$minute" else "$minute"
    val secondStr = if (second < 10) "0$second" else "$second"
    return "${minuteStr}m " + "${secondStr}s "

}
