package app.blocklist.ui

import E0.bridge
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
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
    fun divider(height: Int, modifier: Modifier, composer: Composer) {
        bridge(composer) { Spacer(modifier.height(Dimens.dp(height))) }
    }

    /** A horizontal gap of [width] scaled dp between items of a row. */
    @JvmStatic
    fun space(width: Int, modifier: Modifier, composer: Composer) {
        bridge(composer) { Spacer(modifier.width(Dimens.dp(width))) }
    }
}
