// Joins androidx.compose.ui.layout.Measurable
@file:JvmName("Join_I_2_U")

package n1

typealias I_2 = androidx.compose.ui.layout.Measurable
