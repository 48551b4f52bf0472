/*
 * Holds two unrelated handlers as overloads of one operator invoke, told apart only by their
 * parameter lists. The first validates the schedule form's state in a fixed order, showing a short
 * toast and returning at the first failed check. Only if every check passes does it call onSave,
 * then log an analytics event for the start hour and show a success toast. The second runs when a
 * pattern drag ends: it clears the drag state, passes multi-point patterns to checkPattern, and
 * launches an AnimationJob in sessionScope. Its isChecking flag stops a new check from starting
 * while that job is still running.
 */
package app.blocker.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import app.log.LoggerHolder
import app.res.StringResources
import app.util2.SharedUtils
import app.dorsanix.util.ScheduleTimeUtils
import org.syretec.dorsanix.features.focusSession.data.FocusChallengeApp
import org.syretec.dorsanix.features.scheduleSession.data.DayOfWeek
import org.syretec.dorsanix.features.scheduleSession.data.TimeSlot
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The schedule form's Save checks; the other invoke of this object is the pattern lock's drag end.
 */
object SaveSessionAction {
    operator fun invoke(
        context: Context,
        onSave: (String, String, String, String, List<FocusChallengeApp>, List<String>, List<String>) -> Unit,
        sessionName: MutableState<String>,
        selectedDays: MutableState<Set<DayOfWeek>>,
        selectedApps: MutableState<List<FocusChallengeApp>>,
        selectedWebsites: MutableState<List<String>>,
        startTime: MutableState<String>,
        endTime: MutableState<String>,
        sessionState: MutableState<List<String>>,
    ) {
        // Checks run in this order, so a form with several problems reports only the first one;
        // isBlank comes first so that a name of spaces only gets the empty-name message rather
        // than the too-short one.
        if (sessionName.value.isBlank()) {
            Toast.makeText(context, context.getString(StringResources.error_session_name_empty), Toast.LENGTH_SHORT).show()
            return
        }
        // The length counts every character, including spaces, so "ab" fails here while "a b"
        // passes.
        if (sessionName.value.length < 3) {
            Toast.makeText(context, context.getString(StringResources.error_session_name_too_short), Toast.LENGTH_SHORT).show()
            return
        }
        if (selectedDays.value.isEmpty()) {
            Toast.makeText(context, context.getString(StringResources.error_no_days_selected), Toast.LENGTH_SHORT).show()
            return
        }
        // One non-empty list is enough: a session may block only apps, only websites or both.
        if (selectedApps.value.isEmpty() && selectedWebsites.value.isEmpty()) {
            Toast.makeText(context, context.getString(StringResources.error_no_apps_websites_selected), Toast.LENGTH_SHORT).show()
            return
        }
        // This compares the raw strings held by the form state, before any conversion to 24-hour
        // form.
        if (startTime.value == endTime.value) {
            Toast.makeText(context, context.getString(StringResources.error_same_start_end_time), Toast.LENGTH_SHORT).show()
            return
        }
        // Each converted time is split on ":" and both parts are read as Int; for example "09:30"
        // gives 9 * 60 + 30 = 570 minutes. If the conversion or either toInt throws, the catch
        // yields false and the invalid-range toast is shown.
        val isValidRange =
            try {
                val start24 = ScheduleTimeUtils.to24HourFormat(startTime.value)
                val end24 = ScheduleTimeUtils.to24HourFormat(endTime.value)
                val (startHour, startMinute) = start24.split(":").map { it.toInt() }
                val (endHour, endMinute) = end24.split(":").map { it.toInt() }
                val startTotalMin = startHour * 60 + startMinute
                val endTotalMin = endHour * 60 + endMinute

                // Ranges ending before their start (overnight) are accepted too
                endTotalMin > startTotalMin || endTotalMin <= startTotalMin
            } catch (_: Exception) {
                false
            }
        if (!isValidRange) {
            Toast.makeText(context, context.getString(StringResources.error_invalid_time_range), Toast.LENGTH_SHORT).show()
            return
        }

        val start24 = ScheduleTimeUtils.to24HourFormat(startTime.value)
        val end24 = ScheduleTimeUtils.to24HourFormat(endTime.value)
        // Any exception from parseTimeSlot is turned into null, which the next check reports with
        // the invalid-format toast instead of letting it propagate.
        val timeSlot: TimeSlot? =
            try {
                ScheduleTimeUtils.parseTimeSlot(start24, end24).also {
                    LoggerHolder.logger.d("🕐 Validated time slot: $it")
                }
            } catch (_: Exception) {
                null
            }
        if (timeSlot == null) {
            Toast.makeText(context, context.getString(StringResources.error_invalid_time_format), Toast.LENGTH_SHORT).show()
            return
        }

        // Full day names (DayOfWeek.name, e.g. "MONDAY") are joined with commas in the set's
        // iteration order.
        val daysString = selectedDays.value.joinToString(",") { it.name }
        val saveStart24 = ScheduleTimeUtils.to24HourFormat(startTime.value)
        val saveEnd24 = ScheduleTimeUtils.to24HourFormat(endTime.value)

        // The arguments follow the lambda's positional order: name, 24-hour start, 24-hour end,
        // comma-joined days, apps, websites, then the sessionState list.
        onSave(
            sessionName.value,
            saveStart24,
            saveEnd24,
            daysString,
            selectedApps.value,
            selectedWebsites.value,
            sessionState.value,
        )

        // Log time selection analytics
        val selectedTime =
            try {
                // This reparses the saved start time only to pick an analytics bucket; for example
                // "07:45" gives hour 7 and falls in the 4..7 branch.
                val parts = saveStart24.split(":")
                LoggerHolder.logger.d("Parsed start time: ${parts[0]}:${parts[1].toInt()}")
                parts[0].trim().toInt() to parts[1].trim().toInt()
            } catch (_: Exception) {
                null
            }
        // If parsing failed, or the hour lies outside 0..23, no branch of the when matches and no
        // analytics event is logged, but the success toast is still shown.
        val selectedTimeHour = selectedTime?.first
        when (selectedTimeHour) {
            in 0..3 -> SharedUtils.logAnalyticsEvent("schedule_session", "CreateScheduleDialog", "select_start_time_12am_4am")
            in 4..7 -> SharedUtils.logAnalyticsEvent("schedule_session", "CreateScheduleDialog", "select_start_time_4am_8am")
            in 8..11 -> SharedUtils.logAnalyticsEvent("schedule_session", "CreateScheduleDialog", "select_start_time_8am_12pm")
            in 12..15 -> SharedUtils.logAnalyticsEvent("schedule_session", "CreateScheduleDialog", "select_start_time_12pm_4pm")
            in 16..19 -> SharedUtils.logAnalyticsEvent("schedule_session", "CreateScheduleDialog", "select_start_time_4pm_8pm")
            in 20..23 -> SharedUtils.logAnalyticsEvent("schedule_session", "CreateScheduleDialog", "select_start_time_8pm_12am")
        }
        Toast.makeText(context, context.getString(StringResources.success_schedule_created), Toast.LENGTH_SHORT).show()
    }

    operator fun invoke(
        checkPattern: (List<GridPoint>) -> Boolean,
        sessionScope: CoroutineScope,
        isDragging: MutableState<Boolean>,
        currentPoint: MutableState<GridPoint?>,
        dragPosition: MutableState<Offset?>,
        selectedPoints: MutableState<List<GridPoint>>,
        isChecking: MutableState<Boolean>,
        isPatternValid: MutableState<Boolean>,
        scale: Animatable<Float, AnimationVector1D>,
    ) {
        // The drag state is reset before any early return, so even a rejected or ignored gesture
        // leaves no current point or drag position behind.
        isDragging.value = false
        currentPoint.value = null
        dragPosition.value = null

        // None or one point does not count as a pattern: the selection is cleared without calling
        // checkPattern and without any animation.
        if (selectedPoints.value.size <= 1) {
            selectedPoints.value = emptyList()
            return
        }

        // While an earlier check's animation is still running, this drag end is ignored and
        // selectedPoints is left as it is.
        if (isChecking.value) {
            return
        }

        // The flag is set before the check and the launch, so any drag end that arrives before the
        // animation job clears it returns at the guard above.
        isChecking.value = true

        LoggerHolder.logger.d("Pattern entered: ${selectedPoints.value}")
        val isValid = checkPattern(selectedPoints.value)
        isPatternValid.value = isValid
        // saveSessionJob: AnimationJob mode 0 (fade out, clear the points, clear isChecking).
        sessionScope.launch { AnimationJob(isValid, scale, selectedPoints, isChecking).invoke() }
    }
}
