// Joins a grab-bag of static helpers: kotlin listOf/KClass.java, ui-unit roundToIntRect, foundation SelectionHandle
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package C

import androidx.compose.foundation.text.selection.OffsetProvider
import androidx.compose.foundation.text.selection.SelectionHandle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.text.style.ResolvedTextDirection
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.roundToIntRect
import kotlin.reflect.KClass

object d_2 {
    /** kotlin.collections.listOf(element). */
    @JvmStatic
    fun <T> A(element: T): List<T> = listOf(element)

    /** kotlin.jvm.JvmClassMappingKt.getJavaClass (KClass.java). */
    @JvmStatic
    fun v(kClass: KClass<*>): Class<*> = kClass.java

    /** androidx.compose.ui.unit.roundToIntRect. */
    @JvmStatic
    fun E(rect: Rect): IntRect = rect.roundToIntRect()

    /**
     * foundation's internal SelectionHandle(offsetProvider, isStartHandle, direction, handlesCrossed,
     * minTouchTargetSize, modifier). The call site passes 0L where the compiled call took the default,
     * so 0L maps to DpSize.Unspecified.
     */
    @Composable
    @JvmStatic
    fun f(
        offsetProvider: Any,
        isStartHandle: Boolean,
        direction: ResolvedTextDirection,
        handlesCrossed: Boolean,
        minTouchTargetSize: Long,
        modifier: Modifier,
    ) {
        SelectionHandle(
            offsetProvider as OffsetProvider,
            isStartHandle,
            direction,
            handlesCrossed,
            if (minTouchTargetSize == 0L) DpSize.Unspecified else DpSize(
                androidx.compose.ui.unit.Dp(Float.fromBits((minTouchTargetSize shr 32).toInt())),
                androidx.compose.ui.unit.Dp(Float.fromBits(minTouchTargetSize.toInt())),
            ),
            modifier,
        )
    }
}
