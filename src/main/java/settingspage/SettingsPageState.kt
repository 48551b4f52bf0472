package settingspage

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized

/** The settings screen: the progress and outcome of the repository fetch the view model starts. */
data class SettingsPageState(
    val result: Async<Any?> = Uninitialized,
) : MavericksState
