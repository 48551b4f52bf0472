package calsaro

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
            // Action 0 (saving the message) waits in CalsaRoWindowHandlerPendingKinds until the
            // task and result reducer it runs exist.
            0 -> throw IllegalArgumentException("CalsaRoWindowHandler action 0 is in CalsaRoWindowHandlerPendingKinds")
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
