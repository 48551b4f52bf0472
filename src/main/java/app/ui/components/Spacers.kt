package app.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.util.DataClassHelper
import E0.bridge

/** Fixed gaps for compiled-style callers that hold an explicit [Composer]. */
object Spacers {

    /** An empty horizontal gap of [width] scaled dp (see [DataClassHelper.horizontalSpacer]). */
    @JvmStatic
    fun horizontal(width: Int, modifier: Modifier, composer: Composer) {
        bridge(composer) { DataClassHelper.horizontalSpacer(width, modifier) }
    }
}
