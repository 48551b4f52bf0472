// Joins androidx.compose.ui.layout.LayoutCoordinatesKt (boundsInWindow)
package n1

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow

object a0_2 {
    /** LayoutCoordinates.boundsInWindow(). */
    @JvmStatic
    fun e(coordinates: LayoutCoordinates): Rect = coordinates.boundsInWindow()
}
