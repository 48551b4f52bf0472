// Joins androidx.compose.ui.layout.PinnableContainerKt.LocalPinnableContainer
package n1

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.layout.LocalPinnableContainer
import androidx.compose.ui.layout.PinnableContainer

object S_2 {
    /** LocalPinnableContainer. */
    @JvmField
    val a: ProvidableCompositionLocal<PinnableContainer?> = LocalPinnableContainer
}
