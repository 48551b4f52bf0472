// Joins androidx.compose.ui.graphics.GraphicsLayerModifierKt (graphicsLayer)
package androidx.compose.ui.graphics

import androidx.compose.ui.Modifier

object a_2 {
    /** Modifier.graphicsLayer(block). */
    @JvmStatic
    fun a(modifier: Modifier, block: Function1<GraphicsLayerScope, Unit>): Modifier = modifier.graphicsLayer(block)

    /**
     * graphicsLayer(scaleX, scaleY, ...)$default: bit 0/1 of [mask] default scaleX/scaleY; the call
     * sites set every other bit (131068), so all other layer properties keep their defaults.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun b(modifier: Modifier, scaleX: Float, scaleY: Float, unusedFloat: Float, unusedShape: Shape?, mask: Int): Modifier =
        modifier.graphicsLayer(
            scaleX = if (mask and 1 != 0) 1f else scaleX,
            scaleY = if (mask and 2 != 0) 1f else scaleY,
        )
}
