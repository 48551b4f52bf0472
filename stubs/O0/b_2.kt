// Joins the offset lambda of androidx.compose.animation.slideInVertically (initialOffsetY applied to the height)
package O0

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

class b_2(private val offset: Function1<Any?, Any?>, private val kind: Int) : (IntSize) -> IntOffset {
    override fun invoke(fullSize: IntSize): IntOffset = IntOffset(0, offset(fullSize.height) as Int)
}
