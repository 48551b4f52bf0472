// Joins androidx.compose.ui.layout.Placeable
@file:JvmName("Join_U_2_U")

package n1

typealias U_2 = androidx.compose.ui.layout.Placeable
