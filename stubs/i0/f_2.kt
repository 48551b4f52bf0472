// Joins androidx.compose.foundation.interaction.Interaction (an interaction emitted into a MutableInteractionSource)
@file:JvmName("f_2Kt")
package i0

typealias f_2 = androidx.compose.foundation.interaction.Interaction
