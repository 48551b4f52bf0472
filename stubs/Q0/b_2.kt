// Joins androidx.compose.ui.Alignment.Companion (static alignment values)
package Q0

import androidx.compose.ui.Alignment

object b_2 {
    /** TopStart (Box default). */
    @JvmField
    val a: Alignment = Alignment.TopStart

    /** TopEnd. */
    @JvmField
    val c: Alignment = Alignment.TopEnd

    /** Center. */
    @JvmField
    val e: Alignment = Alignment.Center

    /** Top (Row default). */
    @JvmField
    val M: Alignment.Vertical = Alignment.Top

    /** CenterVertically. */
    @JvmField
    val Q: Alignment.Vertical = Alignment.CenterVertically

    /** Start (Column default). */
    @JvmField
    val Y: Alignment.Horizontal = Alignment.Start

    /** CenterHorizontally. */
    @JvmField
    val Z: Alignment.Horizontal = Alignment.CenterHorizontally
}
