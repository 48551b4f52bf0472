// Joins androidx.compose.ui.platform.CompositionLocalsKt (LocalDensity, LocalLayoutDirection)
package q1

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

object i0_2 {
    /** LocalDensity. */
    @JvmField
    val f: ProvidableCompositionLocal<Density> = LocalDensity

    /** LocalLayoutDirection. */
    @JvmField
    val l: ProvidableCompositionLocal<LayoutDirection> = LocalLayoutDirection
}
