package theme

import androidx.compose.ui.graphics.Color

/**
 * The app's fixed colours. [n], [o] and [q] are packed Color values (`Color.value` as a Long), the
 * form the compiled text calls take; they colour the message, confirm and cancel texts of the
 * white confirmation dialog with the app's palette (dark text 0x14213D, primary 0x803FF1, muted
 * 0x53658C). [textColor] and [borderColor] are for the night (dark) background the app runs on.
 */
object AppColors {
    /** Dialog message text: the palette's dark text colour. */
    @JvmField
    val n: Long = Color(0xFF14213D).value.toLong()

    /** Dialog confirm text: the primary colour. */
    @JvmField
    val o: Long = Color(0xFF803FF1).value.toLong()

    /** Dialog cancel text: the muted text colour. */
    @JvmField
    val q: Long = Color(0xFF53658C).value.toLong()

    /** Text on the dark background. */
    val textColor: Color = Color.White

    /** Outline on the dark background: the primary colour. */
    val borderColor: Color = Color(0xFF803FF1)
}
