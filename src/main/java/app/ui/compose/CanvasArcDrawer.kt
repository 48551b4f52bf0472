/*
 * Makes two draw calls on a Compose DrawScope. The first uses the base color passed through
 * X0.y_2.b with 0.8f, and the second uses the accent color unchanged.
 */
package app.ui.compose
import W0.*

import androidx.compose.ui.graphics.drawscope.DrawScope

class CanvasArcDrawer(
    private val inset: Float,
    private val baseColor: Long,
    private val accentColor: Long
) : Function1<DrawScope, Unit> {
    override fun invoke(display: DrawScope): Unit = display.run {
        val fullColor = X0.y_2.b(0.8f, baseColor)
        // The third and fourth arguments move with inset in opposite directions. An inset of 10
        // gives 184 and 191.
        W8.l_2.u(this, fullColor, 161f + inset + 13f, 201f - inset, 0L, r5.a_2.e(W0.f_2.d(e()), W0.f_2.b(e())), 0f, Z0.h_2(45f, 0f, 1, 1, 18), 848)
        val progressColor = accentColor
        W8.l_2.u(this, progressColor, 164f, inset, 0L, r5.a_2.e(W0.f_2.d(e()), W0.f_2.b(e())), 0f, Z0.h_2(45f, 0f, 1, 1, 18), 848)
    }
}
