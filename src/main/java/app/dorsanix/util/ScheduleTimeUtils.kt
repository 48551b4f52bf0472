package app.dorsanix.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.syretec.dorsanix.features.scheduleSession.data.DayOfWeek
import org.syretec.dorsanix.features.scheduleSession.data.TimeSlot

/**
 * The schedule day and time checks, moved verbatim out of the [ScheduleUtils] grab-bag (which
 * keeps one-line delegations to these).
 */
object ScheduleTimeUtils {

        @JvmStatic
        fun getCurrentDayOfWeek(): DayOfWeek {
            val calendar = Calendar.getInstance()
            // Calendar numbers days from Sunday = 1 to Saturday = 7, so days are mapped by
            // constant, not by ordinal.
            return when (calendar.get(Calendar.DAY_OF_WEEK)) {
                Calendar.MONDAY -> DayOfWeek.MONDAY
                Calendar.TUESDAY -> DayOfWeek.TUESDAY
                Calendar.WEDNESDAY -> DayOfWeek.WEDNESDAY
                Calendar.THURSDAY -> DayOfWeek.THURSDAY
                Calendar.FRIDAY -> DayOfWeek.FRIDAY
                Calendar.SATURDAY -> DayOfWeek.SATURDAY
                Calendar.SUNDAY -> DayOfWeek.SUNDAY
                else -> DayOfWeek.MONDAY
            }
        }

        @JvmStatic
        fun isTimeInRangeToday(startTime: String, endTime: String, selectedDays: String): Boolean {
            val currentDay = getCurrentDayOfWeek()

            // Check if current day is in selected days
            val days = selectedDays.split(",").mapNotNull { day ->
                DayOfWeek.values().find { it.name == day.trim() }
            }

            // selectedDays holds comma-separated enum names, matched case-sensitively after
            // trimming. Unknown names are dropped, so an empty or unmatched list makes this false.
            if (!days.contains(currentDay)) return false

            // Unparseable times give a null slot and therefore false.
            val timeSlot = parseTimeSlot(startTime, endTime)
            return timeSlot?.isCurrentTimeInRange() ?: false
        }

        /**
         * Parses a time slot string pair into a TimeSlot object.
         * Returns null if parsing fails instead of throwing an exception.
         */
        @JvmStatic
        fun parseTimeSlot(startStr: String, endStr: String): TimeSlot? {
            return try {
                // Each string needs at least "H:M", and parts after the second are ignored. Any
                // failure, including one thrown by the TimeSlot constructor, yields null.
                val startParts = startStr.split(":")
                val endParts = endStr.split(":")
                TimeSlot(
                    startParts[0].toInt(), startParts[1].toInt(),
                    endParts[0].toInt(), endParts[1].toInt()
                )
            } catch (e: Exception) {
                null
            }
        }

        /**
         * Converts a 12-hour format time string to 24-hour format.
         * Example: "2:30 PM" -> "14:30"
         */
        @JvmStatic
        fun to24HourFormat(time12Hour: String): String {
            return try {
                // Both formats use the device locale, so the AM/PM text must match that locale's
                // markers. Otherwise parsing fails and the input comes back unchanged.
                val inputFormat = SimpleDateFormat("h:mm a", Locale.getDefault())
                val outputFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
                val date = inputFormat.parse(time12Hour)
                outputFormat.format(date ?: Date())
            } catch (e: Exception) {
                time12Hour // Return original if parsing fails to prevent crash
            }
        }

        /**
         * Converts a 24-hour format time string to 12-hour format.
         * Example: "14:30" -> "2:30 PM"
         */
        @JvmStatic
        fun to12HourFormat(time24Hour: String): String {
            return try {
                val inputFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
                val outputFormat = SimpleDateFormat("h:mm a", Locale.getDefault())
                val date = inputFormat.parse(time24Hour)
                outputFormat.format(date ?: Date())
            } catch (e: Exception) {
                time24Hour
            }
        }
}
