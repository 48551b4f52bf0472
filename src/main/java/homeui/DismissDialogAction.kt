package homeui

import androidx.compose.runtime.MutableState
import app.ui.screens.StateResetAction

/** Closes a dialog: [StateResetAction] of the same [mode] (26 writes false into [state]). */
class DismissDialogAction(state: MutableState<Boolean>, mode: Int) : () -> Unit {
    private val reset = StateResetAction(state, mode)

    override fun invoke() {
        reset.invoke()
    }
}
