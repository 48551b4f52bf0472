package calsaro

import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs
import org.syretec.dorsanix.features.calsaRoWindow.CalsaRoWindowViewModel

// Runs one of the block window actions, selected by [action].
class CalsaRoWindowHandler(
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
                // reducers.StateReducer(10): customMessage is read back from the prefs.
                viewModel.showMessage(AppSharedPrefs.CUSTOM_BLOCK_MESSAGE)
                // The task the compiled form starts next (tasks.SuspendTask(1, null, 2) with
                // callbacks.ResultReducer(17)) waits in CalsaRoWindowHandlerPendingKinds: it exists nowhere.
            }
            1 -> {
                val message = value as String
                // Messages longer than 24 characters after trimming are ignored.
                if (message.trim().length <= 24) {
                    // The untrimmed message is passed on. Only the length check ignores outer
                    // spaces, e.g. "  hi  " counts as 2.
                    viewModel.showMessage(message)
                }
            }
            else -> {
                // Every action other than 0 and 1 lands here.
                val url = value as String
                viewModel.submitUrl(url)
            }
        }
    }
}
