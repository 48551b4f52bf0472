package app.ui.components

import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import E0.bridge

/** The app's on/off switch for compiled-style callers that hold an explicit [Composer]. */
object AppSwitch {

    /**
     * A material3 [Switch] showing [checked]; a tap calls [onCheckedChange] with the new value
     * (the switch itself only moves when the caller passes a new [checked]).
     *
     * The six colours arrive unboxed (Color as Long). [default] is the compiled `$default` mask
     * in the order checked, onCheckedChange, then the six colours: bit 1 is onCheckedChange
     * (always given), bits 2 to 7 are [checkedThumbColor] to [uncheckedBorderColor]; a colour
     * whose bit is set takes the library default of [SwitchDefaults.colors].
     */
    @JvmStatic
    fun show(
        checked: Boolean,
        checkedThumbColor: Long,
        checkedTrackColor: Long,
        checkedBorderColor: Long,
        uncheckedThumbColor: Long,
        uncheckedTrackColor: Long,
        uncheckedBorderColor: Long,
        onCheckedChange: Function1<*, *>,
        composer: Composer,
        changed: Int,
        default: Int
    ) {
        @Suppress("UNCHECKED_CAST")
        val onChange = onCheckedChange as Function1<Boolean, Any?>
        fun pick(bit: Int, value: Long, fallback: Color): Color =
            if (default and (1 shl bit) != 0) fallback else Color(value.toULong())
        bridge(composer) {
            val base = SwitchDefaults.colors()
            val colors = SwitchDefaults.colors(
                checkedThumbColor = pick(2, checkedThumbColor, base.checkedThumbColor),
                checkedTrackColor = pick(3, checkedTrackColor, base.checkedTrackColor),
                checkedBorderColor = pick(4, checkedBorderColor, base.checkedBorderColor),
                uncheckedThumbColor = pick(5, uncheckedThumbColor, base.uncheckedThumbColor),
                uncheckedTrackColor = pick(6, uncheckedTrackColor, base.uncheckedTrackColor),
                uncheckedBorderColor = pick(7, uncheckedBorderColor, base.uncheckedBorderColor)
            )
            Switch(checked = checked, onCheckedChange = { onChange(it) }, colors = colors)
        }
    }

    /** The same switch for readable callers (BlockScreenContent.WebCurtainRow), with four colours. */
    @Composable
    operator fun invoke(
        checked: Boolean,
        checkedThumbColor: Color,
        checkedTrackColor: Color,
        uncheckedThumbColor: Color,
        uncheckedTrackColor: Color,
        onCheckedChange: (Boolean) -> Unit
    ) {
        val colors = SwitchDefaults.colors(
            checkedThumbColor = checkedThumbColor,
            checkedTrackColor = checkedTrackColor,
            uncheckedThumbColor = uncheckedThumbColor,
            uncheckedTrackColor = uncheckedTrackColor
        )
        Switch(checked = checked, onCheckedChange = onCheckedChange, colors = colors)
    }
}
