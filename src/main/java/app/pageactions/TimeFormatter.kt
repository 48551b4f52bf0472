/*
 * Formats epoch milliseconds as a date in the device's default zone and splits durations into
 * zero-padded hours, minutes and seconds.
 */
package app.pageactions

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat

object TimeFormatter {

    fun formatDate(millis : Long): String {
        val formatter = DateTimeFormat.forPattern("dd MMM yyyy")
        val date = DateTime(millis, DateTimeZone.getDefault())
        return formatter.print(date)
    }

    /**
     * Both lists run Monday to Sunday.
     */
    val DAY_INITIALS = listOf("M", "T", "W", "T", "F", "S", "S")
    val DAY_NAMES    = listOf("Mon","Tue","Wed","Thr","Fri","Sat","Sun")

    /**
     * Each unit is the remainder after larger ones: 3_725_000 ms is 1h 2m 5s, so format 110 gives
     * "01h 02m ".
     */
    fun formatElapsed(format: Int, ms: Long): String {
        val hours = ms / 3_600_000
        val minutes = (ms - hours * 3_600_000) / 60_000
        val seconds = (ms - hours * 3_600_000 - minutes * 60_000) / 1000
        val hoursS = if (hours < 10) "0$hours" else "$hours"
        val minutesS = if (minutes < 10) "0$minutes" else "$minutes"
        val secondsS = if (seconds < 10) "0$seconds" else "$seconds"
        // Unlisted codes show all three units without a trailing space.
        return when ( format ) {
            1 -> "${secondsS}s "
            11 -> "${minutesS}m ${secondsS}s "
            100 -> "${hoursS}h "
            110 -> "${hoursS}h ${minutesS}m "
            else -> "${hoursS}h ${minutesS}m ${secondsS}s"
        }
    }

}
