package app.blocklist.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import dimens.Dimens

/**
 * Gaps between list sections and between items of a row, called from compiled code with an
 * explicit composer. Sizes are in scaled dp ([Dimens.dp]).
 */
object DividerHelper {
    /** A vertical gap of [height] scaled dp separating two list items. */
    @JvmStatic
    fun divider(height: Int, modifier: Modifier, composer: Composer) = mb.a_2.I(height, modifier, composer)

    /** A horizontal gap of [width] scaled dp between items of a row. */
    @JvmStatic
    fun space(width: Int, modifier: Modifier, composer: Composer) = mb.a_2.L(width, modifier, composer)
}
