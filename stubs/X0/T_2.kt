// Joins androidx.compose.ui.graphics ColorKt.Color(Long) and RectangleShapeKt.RectangleShape
package X0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object T_2 {
    /** RectangleShape. */
    @JvmField
    val a: Shape = RectangleShape

    /** Color(argb) from a 0xAARRGGBB long, returned as the raw Color long. */
    @JvmStatic
    fun d(argb: Long): Long = Color(argb).value.toLong()
}
