// Joins androidx.compose.ui.layout.Measurable
@file:JvmName("Join_I_2_U")

package n1

typealias I_2 = androidx.compose.ui.layout.Measurable

/** measure(constraints) with the constraints in their packed Long form. */
fun androidx.compose.ui.layout.Measurable.t(constraints: Long): androidx.compose.ui.layout.Placeable =
    measure(androidx.compose.ui.unit.Constraints(constraints))
