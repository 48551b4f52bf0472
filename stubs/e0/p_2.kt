// Joins androidx.compose.foundation.BorderStroke (and its constructor, width passed as a float Dp)
@file:JvmName("p_2Kt")
package e0

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.Dp

typealias p_2 = BorderStroke

/** BorderStroke(width, brush). */
fun p_2(width: Float, brush: Brush): BorderStroke = BorderStroke(Dp(width), brush)
