// Joins the foundation SimpleLayout measure policy (children stacked at 0,0; size = largest child)
package w0

import androidx.compose.ui.layout.MeasurePolicy

object C_2 {
    /** Measures every child with the incoming constraints and places all of them at (0, 0). */
    @JvmField
    val a: MeasurePolicy = MeasurePolicy { measurables, constraints ->
        val placeables = measurables.map { it.measure(constraints) }
        val width = placeables.maxOfOrNull { it.width } ?: 0
        val height = placeables.maxOfOrNull { it.height } ?: 0
        layout(width, height) {
            placeables.forEach { it.place(0, 0) }
        }
    }
}
