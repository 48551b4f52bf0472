// Joins androidx.compose.foundation.BackgroundKt (background) and ClickableKt (clickable)
package androidx.compose.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

object a_2 {
    /** background-bw27NRU(modifier, color, shape); the color comes packed as a Long. */
    @JvmStatic
    fun b(modifier: Modifier, color: Long, shape: Shape): Modifier =
        modifier.background(Color(color.toULong()), shape)

    /**
     * clickable-O2vRcR0$default(modifier, interactionSource, indication, enabled, onClickLabel,
     * onClick, mask): bit 2 enabled, bit 3 onClickLabel, bit 4 role (role is always default here).
     */
    @JvmStatic
    fun e(
        modifier: Modifier,
        interactionSource: MutableInteractionSource?,
        indication: Indication?,
        enabled: Boolean,
        onClickLabel: String?,
        onClick: Function0<*>,
        default: Int,
    ): Modifier {
        @Suppress("UNCHECKED_CAST")
        return modifier.clickable(
            interactionSource = interactionSource,
            indication = indication,
            enabled = if (default and 4 != 0) true else enabled,
            onClickLabel = if (default and 8 != 0) null else onClickLabel,
            role = null,
            onClick = onClick as () -> Unit,
        )
    }

    /** clickable-XHw0xAI$default(modifier, enabled, onClickLabel, onClick, mask): bit 0 enabled, bit 1 onClickLabel, bit 2 role. */
    @JvmStatic
    fun f(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: Function0<*>, default: Int): Modifier {
        @Suppress("UNCHECKED_CAST")
        return modifier.clickable(
            enabled = if (default and 1 != 0) true else enabled,
            onClickLabel = if (default and 2 != 0) null else onClickLabel,
            role = null,
            onClick = onClick as () -> Unit,
        )
    }
}
