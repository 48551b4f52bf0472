/*
 * Applies one update, chosen by an integer type, to an object passed as Any, and uses the Long
 * either as a duration or as a packed color. Types 0 and 1, and every type not matched by 0, 1 or
 * 2, return a copy of a state object. Type 2 draws on a DrawScope and returns Unit. The caller
 * must pass the object that matches the type, or the cast throws ClassCastException.
 */
package app.premium

import android.graphics.DashPathEffect
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toComposePathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.focus.session.FocusSessionState
import app.fenrotro.FenroTroState
import app.ui.common.formatDuration
import app.ui.dimens.Dimens

internal class StateUpdateAction(
    private val type: Int,
    private val value: Long
) : (Any) -> Any {

    override fun invoke(current: Any): Any =
        when (type) {
            0 -> (current as IntroPremiumPurchaseState).copy(offerCountdownTimer = formatDuration(value))
            // Each new countdown value also sets countRemaining to 5 and clears isTimerFinish.
            1 -> (current as FenroTroState).copy(
                countRemaining = 5,
                countDownTime = formatDuration(value),
                isTimerFinish = false,
            )

            2 -> {
                // Dashed vertical line through the horizontal center; value is the packed color
                val drawScope = current as DrawScope
                // Dash and gap are each 10f / 2 = 5 px, and phase 0 starts the line on a dash.
                val pathEffect = DashPathEffect(floatArrayOf(10f / 2, 10f / 2), 0f)
                    .toComposePathEffect()
                val y = Offset(
                    drawScope.size.width / 2,
                    0f
                )
                val packedForY = Offset(
                    drawScope.size.width / 2,
                    drawScope.size.height
                )
                // Stroke width is Dimens.scaledDp(2), converted to pixels with the scope's
                // density.
                drawScope.drawLine(
                    color = Color(value.toULong()),
                    start = y,
                    end = packedForY,
                    strokeWidth = with(drawScope) { Dimens.scaledDp(2).toPx() },
                    pathEffect = pathEffect,
                )
            }

            else -> (current as FocusSessionState).copy(remainingSessionTimeMs = value)
        }
}
