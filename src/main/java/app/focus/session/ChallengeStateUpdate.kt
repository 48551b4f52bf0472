/*
 * Starts a challenge-backed focus session by acting as a function that takes the current
 * FocusSessionState and returns an updated copy, leaving the original unchanged.
 */
package app.focus.session

import org.syretec.dorsanix.features.focusSession.data.FocusChallengeApp

class ChallengeStateUpdate(
    val durationMs: Long,
    val startTimeMs: Long,
    val endTimeMs: Long,
    val remainingMs: Long,
    val challengeId: String,
    val challengeApps: List<FocusChallengeApp>
) : (FocusSessionState) -> FocusSessionState {

    override fun invoke(state: FocusSessionState): FocusSessionState {
        // All three outcome flags are cleared so an earlier result does not carry over.
        // hasPurchasedChallenge follows whether challengeId is non-empty, and remainingMs is taken
        // as passed in, not derived from the start and end times.
        return state.copy(
            isFocusSessionActive = true,
            focusSessionDuration = durationMs,
            focusSessionStartTime = startTimeMs,
            focusSessionEndTime = endTimeMs,
            remainingSessionTimeMs = remainingMs,
            sessionCompleted = false,
            sessionInterrupted = false,
            sessionSuccessfullyCompleted = false,
            hasPurchasedChallenge = challengeId.isNotEmpty(),
            currentChallengeId = challengeId,
            focusChallengeApps = challengeApps
        )
    }
}
