/*
 * Creates a two-hour focus challenge on the server from the chosen apps and websites. On a 200
 * response that carries an id, it stores the id in state, marks the apps as processing, saves the
 * start time and starts the session on the main dispatcher. Entries that are not websites become
 * blocked packages, and website entries become trimmed URLs. Other statuses, and exceptions other
 * than cancellation, are only logged.
 */
package app.focus.session
import store.actionDispatcher

import app.homepage.state.StateUpdater
import app.log.LoggerHolder
import app.time.Clock
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs
import org.syretec.dorsanix.features.focusSession.FocusSessionViewModel
import org.syretec.dorsanix.features.focusSession.data.FocusChallengeApp
import org.syretec.dorsanix.features.focusSession.data.FocusChallengeRequest

internal class StartFocusChallengeCoroutine(
    private val apps: List<FocusChallengeApp>,
    private val sessionTitle: String,
    private val viewModel: FocusSessionViewModel,
) {
    suspend operator fun invoke() {
        var focusSessionDuration: Long
        try {
            // Two hours
            focusSessionDuration = 7200000L

            // This local shadows the constructor list, so later uses of this.apps mean the full
            // list, websites included.
            val apps = apps.filter { !it.isWebsite }

            val websites = this.apps.filter { it.isWebsite }.map {
                // For example, " example.com " becomes "example.com", and a website entry with a
                // null URL contributes an empty string.
                it.websiteUrl?.trim() ?: ""
            }

            val request = FocusChallengeRequest(
                challengeTitle = sessionTitle,
                challengeLengthMillis = focusSessionDuration,
                challengeId = AppSharedPrefs.FOCUS_SESSION_CHALLENGE_ID,
                blockedPackages = apps,
                blockedWebsites = websites
            )

            val response = viewModel.apiService.createFocusChallenge(request)

            if (response.status == 200) {
                LoggerHolder.logger.broadcastMessage()

                // A 200 response that lacks the nested data or its _id dispatches nothing and does
                // not start the session.
                response.data?.data?.let { createdChallenge ->
                    createdChallenge._id?.let { createdChallengeId ->
                        viewModel.actionDispatcher.dispatch(
                            StateUpdater {
                                it.copy(activeDbId = createdChallengeId)
                            }
                        )
                        // This gets the unfiltered list, so website entries are passed along with
                        // the app packages.
                        viewModel.focusChallengeRepository.setPackagesProcessingStatus(this.apps, createdChallengeId)

                        AppSharedPrefs.FOCUS_SESSION_START_TIME = Clock().time

                        // The session gets the same two-hour duration used in the request, with 0
                        // as its third argument.
                        withContext(Dispatchers.Main) {
                            StartSessionCoroutine(viewModel, focusSessionDuration, 0)()
                        }
                    }
                }
            } else {
                LoggerHolder.logger.postUpdate()
            }

        } catch (e: Exception) {
            // Cancellation is rethrown; any other exception from the request or the steps after
            // it is logged here and not rethrown.
            if (e is CancellationException) throw e
            LoggerHolder.logger.sendSignal()
        }
    }
}
