/*
 * Mavericks state for the schedule session page: loading flag, error text, saved schedules,
 * selected apps, websites and keywords, the active schedule, and whether schedule sessions are
 * enabled.
 */
package org.syretec.dorsanix.features.scheduleSession

import androidx.annotation.Keep
import com.airbnb.mvrx.MavericksState
import org.syretec.dorsanix.features.focusSession.data.FocusChallengeApp
import org.syretec.dorsanix.features.scheduleSession.data.ScheduleSessionModel

/**
 * Every field has a default, so Mavericks can build this state without arguments.
 */
@Keep
data class ScheduleSessionState(
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val schedules: List<ScheduleSessionModel> = emptyList(),
    val selectedApps: List<FocusChallengeApp> = emptyList(),
    val selectedWebsites: List<String> = emptyList(),
    val selectedKeywords: List<String> = emptyList(),
    val isScheduleSessionActive: Boolean = false,
    val activeSchedule: ScheduleSessionModel? = null,
    val isScheduleSessionEnabled: Boolean = false
) : MavericksState
