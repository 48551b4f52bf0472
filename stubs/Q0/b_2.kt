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

// The same constants as Kotlin sources spell them on the companion (`Alignment.Z`).
/** CenterHorizontally ([b_2.Z]). */
val Alignment.Companion.Z: Alignment.Horizontal get() = b_2.Z

/** CenterVertically ([b_2.Q]). */
val Alignment.Companion.Q: Alignment.Vertical get() = b_2.Q
