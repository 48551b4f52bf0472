package helpers

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import dimens.Dimens

/**
 * Fixed gaps used by the list and card composables, called from compiled code with an explicit
 * composer. Sizes are in scaled dp ([Dimens.dp]).
 */
object DataClassHelper {
    /** A vertical gap of [height] scaled dp. */
    @JvmStatic
    fun spacer(height: Int, modifier: Modifier, composer: Composer) = mb.a_2.I(height, modifier, composer)

    /** A horizontal gap of [width] scaled dp (between items of a row). */
    @JvmStatic
    fun widthSpacer(width: Int, modifier: Modifier, composer: Composer) = mb.a_2.L(width, modifier, composer)
}
