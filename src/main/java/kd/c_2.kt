package kd

import androidx.compose.runtime.Composer
import colors.ColorResources

/**
 * The compiled form of the project's `getThemeColor(composer, id)` (kept in kd/SharedUtils.kt, which
 * does not compile yet): the packed Color value of colour resource [id] under the current theme.
 */
object c_2 {
    @JvmStatic
    fun u(composer: Composer, id: Int): Long = ColorResources.getThemeColor(composer, id)
}
