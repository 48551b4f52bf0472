package app.blocker.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

object DelayedToggle {
    /** Switches [state] on after one second if it is still off. */
    suspend fun enableAfterDelay(state: MutableState<Boolean>) {
        if (!state.value) {
            // The state is checked only before the wait. It is set to true even if it changed
            // during the delay.
            delay(1000)
            state.value = true
        }
    }

    /** Switches [state] off after 300 ms if it is on. */
    suspend fun disableAfterDelay(state: MutableState<Boolean>) {
        if (state.value) {
            delay(300)
            state.value = false
        }
    }
}
