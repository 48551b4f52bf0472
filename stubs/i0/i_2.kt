// Joins androidx.compose.foundation.interaction.MutableInteractionSource (interactions, emit)
@file:JvmName("i_2Kt")
package i0

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlinx.coroutines.flow.Flow

typealias i_2 = MutableInteractionSource

/** interactions: the flow of interactions of this source. */
val MutableInteractionSource.a: Flow<Interaction>
    get() = interactions

/** emit(interaction). */
suspend fun MutableInteractionSource.a(interaction: Interaction) = emit(interaction)
