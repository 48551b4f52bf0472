// Joins androidx.compose.material Card, Surface, Button, OutlinedButton and TextButton (merged class)
package x0

import E0.bridge
import E0.composable2
import E0.composable3
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Surface
import androidx.compose.material.TextButton
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Suppress("UNUSED_PARAMETER")
object d0_2 {
    private fun given(default: Int, bit: Int) = default and (1 shl bit) == 0

    /** Card(modifier, shape, backgroundColor, border, elevation, content); contentColor was dropped. Bits: 0 modifier, 1 shape, 2 backgroundColor, 4 border, 5 elevation. */
    @JvmStatic
    fun d(
        modifier: Modifier?,
        shape: Shape?,
        backgroundColor: Long,
        border: BorderStroke?,
        elevation: Float,
        content: Any?,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        val body = composable2(content)
        bridge(composer) {
            val background = if (given(default, 2)) Color(backgroundColor.toULong()) else MaterialTheme.colors.surface
            Card(
                modifier = if (given(default, 0)) modifier ?: Modifier else Modifier,
                shape = if (given(default, 1) && shape != null) shape else MaterialTheme.shapes.medium,
                backgroundColor = background,
                contentColor = contentColorFor(background),
                border = if (given(default, 4)) border else null,
                elevation = if (given(default, 5)) Dp(elevation) else 1.dp,
                content = body,
            )
        }
    }

    /** Surface(modifier, shape, color, contentColor, border, elevation, content). Bits 0..5 in that order. */
    @JvmStatic
    fun k(
        modifier: Modifier?,
        shape: Shape?,
        color: Long,
        contentColor: Long,
        border: BorderStroke?,
        elevation: Float,
        content: Any?,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        val body = composable2(content)
        bridge(composer) {
            val background = if (given(default, 2)) Color(color.toULong()) else MaterialTheme.colors.surface
            Surface(
                modifier = if (given(default, 0)) modifier ?: Modifier else Modifier,
                shape = if (given(default, 1) && shape != null) shape else RectangleShape,
                color = background,
                contentColor = if (given(default, 3)) Color(contentColor.toULong()) else contentColorFor(background),
                border = if (given(default, 4)) border else null,
                elevation = if (given(default, 5)) Dp(elevation) else 0.dp,
                content = body,
            )
        }
    }

    /** Button(onClick, modifier, enabled, interactionSource, elevation, shape, border, colors, contentPadding, content). Bits 0..9. */
    @JvmStatic
    fun c(
        onClick: Function0<*>,
        modifier: Modifier?,
        enabled: Boolean,
        interactionSource: MutableInteractionSource?,
        elevation: ButtonElevation?,
        shape: Shape?,
        border: BorderStroke?,
        colors: ButtonColors?,
        contentPadding: PaddingValues?,
        content: Any?,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        val body = composable3<RowScope>(content)
        bridge(composer) {
            Button(
                onClick = { onClick.invoke() },
                modifier = if (given(default, 1)) modifier ?: Modifier else Modifier,
                enabled = if (given(default, 2)) enabled else true,
                interactionSource = if (given(default, 3)) interactionSource else null,
                elevation = if (given(default, 4)) elevation else ButtonDefaults.elevation(),
                shape = if (given(default, 5) && shape != null) shape else MaterialTheme.shapes.small,
                border = if (given(default, 6)) border else null,
                colors = if (given(default, 7) && colors != null) colors else ButtonDefaults.buttonColors(),
                contentPadding = if (given(default, 8) && contentPadding != null) contentPadding else ButtonDefaults.ContentPadding,
                content = body,
            )
        }
    }

    /** OutlinedButton(onClick, modifier, shape, colors, content); the dropped parameters are defaults. Bits: 1 modifier, 5 shape, 7 colors. */
    @JvmStatic
    fun h(
        onClick: Function0<*>,
        modifier: Modifier?,
        shape: Shape?,
        colors: ButtonColors?,
        content: Any?,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        val body = composable3<RowScope>(content)
        bridge(composer) {
            OutlinedButton(
                onClick = { onClick.invoke() },
                modifier = if (given(default, 1)) modifier ?: Modifier else Modifier,
                shape = if (given(default, 5) && shape != null) shape else MaterialTheme.shapes.small,
                colors = if (given(default, 7) && colors != null) colors else ButtonDefaults.outlinedButtonColors(),
                content = body,
            )
        }
    }

    /** TextButton(onClick, modifier, enabled, _, _, _, content); the three unnamed slots are defaults at the call site. */
    @JvmStatic
    fun m(
        onClick: Function0<*>,
        modifier: Modifier?,
        enabled: Boolean,
        unused3: Any?,
        unused4: Any?,
        unused5: Any?,
        content: Any?,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        val body = composable3<RowScope>(content)
        bridge(composer) {
            // The three unnamed slots are ignored whatever the default bits say, so a value passed
            // there has no effect here, unlike TextButton, which applies each argument it is
            // given.
            TextButton(
                onClick = { onClick.invoke() },
                modifier = if (given(default, 1)) modifier ?: Modifier else Modifier,
                enabled = if (given(default, 2)) enabled else true,
                content = body,
            )
        }
    }
}
