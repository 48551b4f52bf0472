// Joins androidx.compose.material.Icon (painter and ImageVector overloads)
package x0

import E0.bridge
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector

@Suppress("UNUSED_PARAMETER")
object t0_2 {
    /** Icon(painter, contentDescription, modifier, tint); bits 2 modifier, 3 tint. */
    @JvmStatic
    fun a(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, default: Int) {
        // The changed bits are ignored here, while code from the Compose compiler reads them to
        // decide whether this call can be skipped.
        bridge(composer) {
            Icon(
                painter = painter,
                contentDescription = contentDescription,
                modifier = if (default and 4 == 0) modifier ?: Modifier else Modifier,
                tint = if (default and 8 == 0) Color(tint.toULong()) else LocalContentColor.current.copy(alpha = LocalContentAlpha.current),
            )
        }
    }

    /** Icon(imageVector, contentDescription, modifier, tint); bits 2 modifier, 3 tint. */
    @JvmStatic
    fun b(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, default: Int) {
        bridge(composer) {
            Icon(
                imageVector = imageVector,
                contentDescription = contentDescription,
                modifier = if (default and 4 == 0) modifier ?: Modifier else Modifier,
                tint = if (default and 8 == 0) Color(tint.toULong()) else LocalContentColor.current.copy(alpha = LocalContentAlpha.current),
            )
        }
    }
}
