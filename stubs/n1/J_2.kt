// Joins androidx.compose.ui.layout.MeasurePolicy
@file:JvmName("Join_J_2_U")

package n1

typealias J_2 = androidx.compose.ui.layout.MeasurePolicy
