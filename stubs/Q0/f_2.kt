// Joins androidx.compose.ui.Alignment.Vertical
@file:JvmName("Join_f_2")

package Q0

typealias f_2 = androidx.compose.ui.Alignment.Vertical
