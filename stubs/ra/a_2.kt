// Joins androidx.compose.foundation.Image (painter and bitmap overloads) and the compose-ui null-check thrower
package ra

import E0.bridge
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

object a_2 {
    /** Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter); [default] bit i = param i. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun e(
        painter: Painter,
        contentDescription: String?,
        modifier: Modifier?,
        alignment: Alignment?,
        contentScale: ContentScale?,
        alpha: Float,
        colorFilter: ColorFilter?,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        fun set(bit: Int) = default and (1 shl bit) == 0
        bridge(composer) {
            Image(
                painter = painter,
                contentDescription = contentDescription,
                modifier = if (set(2)) modifier ?: Modifier else Modifier,
                alignment = if (set(3) && alignment != null) alignment else Alignment.Center,
                contentScale = if (set(4) && contentScale != null) contentScale else ContentScale.Fit,
                alpha = if (set(5)) alpha else 1.0f,
                colorFilter = if (set(6)) colorFilter else null,
            )
        }
    }

    /** Image(bitmap, contentDescription, modifier) with the remaining parameters at their defaults. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun g(
        bitmap: ImageBitmap,
        contentDescription: String?,
        modifier: Modifier?,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        bridge(composer) {
            Image(
                bitmap = bitmap,
                contentDescription = contentDescription,
                modifier = if (default and 4 == 0) modifier ?: Modifier else Modifier,
            )
        }
    }

    /** throwIllegalStateExceptionForNullCheck(message). */
    @JvmStatic
    fun f0(message: String) {
        throw IllegalStateException(message)
    }
}
