package app.mainactivity.actions

import app.api.ApiClient
import org.syretec.dorsanix.features.focusSession.data.FocusChallengeStatusUpdateRequest

/** Sends focus-challenge status changes to the server. */
object FocusChallengeHelper {
    /**
     * Reports the new [status] of challenge [challengeId] (the PUT of updateFocusChallengeStatus).
     * Network errors are logged by the client, which then answers with its fallback response.
     */
    @JvmStatic
    suspend fun submitChallenge(apiService: ApiClient, challengeId: String, status: String) {
        apiService.updateFocusChallengeStatus(challengeId, FocusChallengeStatusUpdateRequest(status))
    }
}
