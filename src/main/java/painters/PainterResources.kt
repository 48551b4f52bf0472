package painters

import E0.bridgeValue
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource

/**
 * Drawable resources as painters (Compose's painterResource: vector or bitmap). The composer forms
 * take the call's `$changed` flags, which painterResource does not use.
 */
object PainterResources {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun painterResource(id: Int, composer: Composer, changed: Int): Painter =
        bridgeValue(composer) { painterResource(id) }

    @JvmStatic
    fun load(id: Int, composer: Composer, changed: Int): Painter = painterResource(id, composer, changed)

    @JvmStatic
    fun painter(id: Int, composer: Composer, changed: Int): Painter = painterResource(id, composer, changed)

    /** The composable form; renamed on the JVM because it would clash with the composer form. */
    @Composable
    @JvmName("painterComposable")
    fun painter(id: Int): Painter = painterResource(id)

    /** The "add" icon (Material's filled Add). */
    @JvmStatic
    fun getAddIcon(): ImageVector = Icons.Filled.Add
}
