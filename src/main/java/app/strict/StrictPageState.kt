package app.strict

import com.airbnb.mvrx.MavericksState
import org.syretec.dorsanix.features.strictPage.data.PendingActionData

/** The strict-mode screen: the actions waiting for their delay, as PendingActionsManager lists them. */
data class StrictPageState(
    val pendingActions: List<PendingActionData> = emptyList(),
) : MavericksState
