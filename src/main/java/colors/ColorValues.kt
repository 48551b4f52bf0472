package colors

import androidx.compose.ui.graphics.Color

/** Plain colours as packed Color values (`Color.value` as a Long), the form compiled calls pass. */
object ColorValues {
    @JvmField
    val white: Long = Color.White.value.toLong()

    /** [color] with its alpha replaced by [alpha]. */
    @JvmStatic
    fun withAlpha(alpha: Float, color: Long): Long =
        Color(color.toULong()).copy(alpha = alpha).value.toLong()
}
