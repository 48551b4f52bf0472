package calsaro
import m5.*

import Ia.e_2
import callbacks.ResultReducer
import m5.q_2
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs
import org.syretec.dorsanix.features.calsaRoWindow.CalsaRoWindowViewModel
import reducers.StateReducer
import tasks.SuspendTask

// Runs one of the block window actions, selected by [action].
// Action 0 of CalsaRoWindowHandler; actions 1 and else are in src/main/java/calsaro/CalsaRoWindowHandler.kt.
class CalsaRoWindowHandlerPendingKinds(
    private val viewModel: CalsaRoWindowViewModel,
    private val action: Int
) : (Any?) -> Unit {

    /**
     * The type of value depends on action: a state for 0 and a String otherwise. A wrong type
     * throws ClassCastException.
     */
    override fun invoke(value: Any?) {
        when (action) {
            0 -> {
                val state = value as CalsaRoWindowState
                // The trimmed message is stored before the state reducer runs and the task starts.
                AppSharedPrefs.CUSTOM_BLOCK_MESSAGE = state.customMessage.trim()
                viewModel.stateStore.a(StateReducer(10))
                q_2.b(viewModel, SuspendTask(1, null, 2), e_2.c, ResultReducer(17))
            }
            // Actions 1 and else are in src/main/java/calsaro/CalsaRoWindowHandler.kt.
        }
    }
}
