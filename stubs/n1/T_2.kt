// Joins androidx.compose.ui.layout.Placeable.PlacementScope
@file:JvmName("Join_T_2_U")

package n1

typealias T_2 = androidx.compose.ui.layout.Placeable.PlacementScope
