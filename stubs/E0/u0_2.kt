// Joins androidx.compose.runtime.Recomposer
package E0

import androidx.compose.runtime.Recomposer
import kotlinx.coroutines.flow.StateFlow

typealias u0_2 = Recomposer

/** The recomposer's state flow (currentState), as read by Recomposer.join(). */
val Recomposer.r: StateFlow<Recomposer.State> get() = currentState
