/*
 * Starts a plain focus session as a state-to-state function and resets the remaining time to the
 * full duration.
 */
package app.focus.session

class SessionStartUpdate(
    val durationMs: Long,
    val startTimeMs: Long,
    val endTimeMs: Long
) : (FocusSessionState) -> FocusSessionState {

    override fun invoke(state: FocusSessionState): FocusSessionState {
        // Unlike ChallengeStateUpdate, this keeps the previous interrupted, success and challenge
        // fields.
        return state.copy(
            isFocusSessionActive = true,
            focusSessionDuration = durationMs,
            focusSessionStartTime = startTimeMs,
            focusSessionEndTime = endTimeMs,
            remainingSessionTimeMs = durationMs,
            sessionCompleted = false
        )
    }

}
