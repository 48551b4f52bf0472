// Joins androidx.compose.ui.graphics.Color (companion colours as raw longs, copy(alpha))
package X0

import androidx.compose.ui.graphics.Color

/** Colour values are the raw Color longs that compiled call sites pass around. */
object y_2 {
    /** Color.Black. */
    @JvmField
    val b: Long = Color.Black.value.toLong()

    /** Color.Gray (one of the grey shades; the call sites only use it for secondary text). */
    @JvmField
    val c: Long = Color.Gray.value.toLong()

    /** Color.White. */
    @JvmField
    val e: Long = Color.White.value.toLong()

    /** Color.Red. */
    @JvmField
    val f: Long = Color.Red.value.toLong()

    /** Color.Transparent. */
    @JvmField
    val h: Long = Color.Transparent.value.toLong()

    /** Color.copy(alpha = alpha) of [color]. */
    @JvmStatic
    fun b(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}

/** Color.White, as decompiled Kotlin sources spell it (`Color.e`; the same constant as [y_2.e]). */
val Color.Companion.e: Color get() = Color.White

/** Color.Black, as decompiled Kotlin sources spell it (`Color.b`; the same constant as [y_2.b]). */
val Color.Companion.b: Color get() = Color.Black
