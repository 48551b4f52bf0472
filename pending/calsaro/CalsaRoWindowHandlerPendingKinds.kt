package calsaro
import m5.*

import Ia.e_2
import callbacks.ResultReducer
import m5.q_2
import org.syretec.dorsanix.features.calsaRoWindow.CalsaRoWindowViewModel
import tasks.SuspendTask

// Runs one of the block window actions, selected by [action].
// The task start of action 0 of CalsaRoWindowHandler (the rest of action 0 and actions 1 and else are in src/main/java/calsaro/CalsaRoWindowHandler.kt).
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
                // Storing the trimmed message and StateReducer(10) (the message read back) are in
                // src CalsaRoWindowHandler action 0; the task start below waits.
                q_2.b(viewModel, SuspendTask(1, null, 2), e_2.c, ResultReducer(17))
            }
            // Actions 1 and else are in src/main/java/calsaro/CalsaRoWindowHandler.kt.
        }
    }
}
