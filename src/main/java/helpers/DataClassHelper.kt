package helpers

import E0.bridge
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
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
    fun spacer(height: Int, modifier: Modifier, composer: Composer) {
        bridge(composer) { Spacer(modifier.height(Dimens.dp(height))) }
    }

    /** A horizontal gap of [width] scaled dp (between items of a row). */
    @JvmStatic
    fun widthSpacer(width: Int, modifier: Modifier, composer: Composer) {
        bridge(composer) { Spacer(modifier.width(Dimens.dp(width))) }
    }
}
