// Joins androidx.compose.ui.layout.ContentScale.Companion (static content scales)
package n1

import androidx.compose.ui.layout.ContentScale

object i_2 {
    /** ContentScale.Fit. */
    @JvmField
    val b: ContentScale = ContentScale.Fit

    /** ContentScale.Inside. */
    @JvmField
    val d: ContentScale = ContentScale.Inside

    /** ContentScale.FillBounds. */
    @JvmField
    val f: ContentScale = ContentScale.FillBounds
}
