// Joins androidx.compose.ui.layout.MeasureScope
@file:JvmName("Join_L_2_U")

package n1

typealias L_2 = androidx.compose.ui.layout.MeasureScope

/** layout(width, height, alignmentLines) { placementBlock(this) } as compiled code calls it. */
@Suppress("UNCHECKED_CAST")
fun androidx.compose.ui.layout.MeasureScope.g0(
    width: Int,
    height: Int,
    alignmentLines: Map<*, *>,
    placementBlock: Function1<in androidx.compose.ui.layout.Placeable.PlacementScope, Any?>,
): androidx.compose.ui.layout.MeasureResult =
    layout(width, height, alignmentLines as Map<androidx.compose.ui.layout.AlignmentLine, Int>) { placementBlock(this) }
