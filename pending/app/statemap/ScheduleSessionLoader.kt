/*
 * Runs one of two schedule loads, chosen by kind, against the view model's repository. Every
 * outcome is reported as a state-update object sent through the view model's dispatcher.
 */
package app.statemap

import app.dialogs.PremiumLazyRowBuilder
import app.http.plugins.LambdaAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.syretec.dorsanix.features.scheduleSession.ScheduleSessionViewModel

class ScheduleSessionLoader(
    val viewModel: ScheduleSessionViewModel,
    val kind: Int
) {
    suspend fun invoke() {
        when (kind) {
            0 -> {
                try {
                    val activeSchedule = viewModel.repository.fetchActiveSchedule()
                    viewModel.dispatcher.dispatch(LambdaAdapter(activeSchedule, 18))
                } catch (e: Exception) {
                    viewModel.dispatcher.dispatch(ErrorStateReducer(e, 0))
                }
            }
            else -> { // kind = 1
                // Any kind other than 0 lands here. Loading is switched on before the fetch, and a
                // failure dispatches ErrorStateReducer kind 3, which switches it off again. The
                // kind 0 branch never touches the loading flag.
                viewModel.dispatcher.dispatch(SessionStateReducer(2))
                try {
                    val schedules = withContext(Dispatchers.IO) {
                        viewModel.repository.getAllSchedules()
                    }
                    viewModel.dispatcher.dispatch(PremiumLazyRowBuilder(3, schedules))
                } catch (e: Exception) {
                    viewModel.dispatcher.dispatch(ErrorStateReducer(e, 3))
                }
            }
        }
    }
}
