/*
 * Acts as a one-argument callback for a FocusSessionViewModel, with its behaviour fixed by
 * caseIndex at construction. Index 0 forwards a list of challenge apps, 1 launches a state task on
 * the IO dispatcher, and any other index treats the argument as a FocusSessionState to finish;
 * every branch returns Unit.
 */
package app.actions

import app.builders.SearchWebsitesBuilder1
import app.focus.session.FocusSessionState
import app.tasks.FocusStateTask
import kotlin.jvm.functions.Function1
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.syretec.dorsanix.features.focusSession.FocusSessionViewModel
import org.syretec.dorsanix.features.focusSession.data.FocusChallengeApp

class FocusSessionLambda(
    val viewModel: FocusSessionViewModel,
    val caseIndex: Int
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        val unit = Unit
        val obj = p1

        fun handleConfirm(apps: List<FocusChallengeApp>) {
            viewModel.dispatcher.dispatch(SearchWebsitesBuilder1(6, apps))
            // The dispatch runs before runAction, and both receive the same list.
            viewModel.runAction(ActionLambda(17, viewModel, apps, false))
        }

        fun handleDismiss(state: FocusSessionState) {
            val currentChallengeId = state.currentChallengeId
            // An empty currentChallengeId skips the call entirely, so launchChallenge never
            // receives an empty id.
            if (currentChallengeId.isNotEmpty()) {
                viewModel.launchChallenge(currentChallengeId, "complete")
            }
        }

        when (caseIndex) {
            0 -> {
                val selectedApps = obj as List<FocusChallengeApp>
                handleConfirm(selectedApps)
                return unit
            }

            1 -> {
                val state = obj as FocusSessionState
                // The task runs on Dispatchers.IO inside the view model's scope, so invoke returns
                // before the task finishes.
                viewModel.scope.launch(Dispatchers.IO, block = FocusStateTask(state, viewModel, null, 26))
                return unit
            }

            else -> {
                val state = obj as FocusSessionState
                handleDismiss(state)
                return unit
            }
        }
    }
}
