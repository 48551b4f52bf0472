// Joins androidx.compose.ui.Alignment.Horizontal
@file:JvmName("Join_e_2")

package Q0

typealias e_2 = androidx.compose.ui.Alignment.Horizontal
