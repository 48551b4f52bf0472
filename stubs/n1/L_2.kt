// Joins androidx.compose.ui.layout.MeasureScope
@file:JvmName("Join_L_2_U")

package n1

typealias L_2 = androidx.compose.ui.layout.MeasureScope
