/*
 * Turns a caught exception into a ScheduleSessionState update that sets errorMessage. It uses the
 * exception's own message when there is one, otherwise a fixed text chosen by kind.
 */
package app.statemap

import org.syretec.dorsanix.features.scheduleSession.ScheduleSessionState

class ErrorStateReducer(val error: Exception, val kind: Int) : (Any?) -> Any? {
    override fun invoke(x: Any?): Any? = when (kind) {
        0 -> (x as ScheduleSessionState).copy(
            errorMessage = error.message ?: "Failed to check active schedule"
        )
        // Kind 1, kind 3 and every value outside 0 through 4 also clear isLoading. Kinds 0, 2 and
        // 4 leave the loading flag unchanged.
        1 -> (x as ScheduleSessionState).copy(
            isLoading = false,
            errorMessage = error.message ?: "Failed to create schedule"
        )
        2 -> (x as ScheduleSessionState).copy(
            errorMessage = error.message ?: "Failed to delete schedule"
        )
        3 -> (x as ScheduleSessionState).copy(
            isLoading = false,
            errorMessage = error.message ?: "Failed to load schedules"
        )
        4 -> (x as ScheduleSessionState).copy(
            errorMessage = error.message ?: "Failed to update schedule status"
        )
        else -> (x as ScheduleSessionState).copy(
            isLoading = false,
            errorMessage = error.message ?: "Failed to update schedule"
        )
    }
}
