// Joins androidx.compose.ui.Modifier
@file:JvmName("Join_o_2")

package Q0

typealias o_2 = androidx.compose.ui.Modifier
