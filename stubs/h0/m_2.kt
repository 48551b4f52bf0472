// Joins androidx.compose.foundation.gestures.snapping.SnapPosition.Start (the pager's default snap position)
package h0

import androidx.compose.foundation.gestures.snapping.SnapPosition

object m_2 {
    @JvmField
    val c: SnapPosition = SnapPosition.Start
}
