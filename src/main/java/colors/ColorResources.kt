package colors

import E0.bridgeValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource

/**
 * Colour resources resolved against the composition's context (its theme, so night colours apply).
 * The composer forms return the packed Color value (`Color.value` as a Long) as compiled code
 * passes colours; the composable forms return a [Color].
 */
object ColorResources {
    @JvmStatic
    fun colorResource(composer: Composer, id: Int): Long =
        bridgeValue(composer) { colorResource(id) }.value.toLong()

    @JvmStatic
    fun colorOf(composer: Composer, id: Int): Long = colorResource(composer, id)

    @JvmStatic
    fun getThemeColor(composer: Composer, id: Int): Long = colorResource(composer, id)

    /** The colour of resource [id] (the composable form `getThemeColor(id)`). */
    @Composable
    fun getThemeColor(id: Int): Color = colorResource(id)

    @Composable
    fun colorFor(id: Int): Color = colorResource(id)
}
