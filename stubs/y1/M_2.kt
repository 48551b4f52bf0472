// Joins androidx.compose.ui.text.TextStyle (M_2.a = the copy$default outline)
package y1

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import J1.i_2 as textAlignOf

typealias M_2 = TextStyle

/**
 * TextStyle.copy as the compiled outline: `M_2.a(style, color, fontSize, fontWeight, _, _, _, textAlign, _, _, mask)`.
 * [mask] uses copy's parameter indices: bit 0 color, 1 fontSize, 2 fontWeight, 15 textAlign; a set bit keeps the
 * value of [style]. The unnamed slots are defaults at every call site.
 */
@Suppress("UNUSED_PARAMETER")
fun TextStyle.Companion.a(
    style: TextStyle,
    color: Long,
    fontSize: Long,
    fontWeight: FontWeight?,
    unused4: Any?,
    unused5: Long,
    unused6: Any?,
    textAlign: Int,
    unused8: Long,
    unused9: Any?,
    mask: Int,
): TextStyle = style.copy(
    color = if (mask and 1 != 0) style.color else Color(color.toULong()),
    fontSize = if (mask and 2 != 0) style.fontSize else unpackTextUnit(fontSize),
    fontWeight = if (mask and 4 != 0) style.fontWeight else fontWeight,
    textAlign = if (mask and (1 shl 15) != 0) style.textAlign else textAlignOf(textAlign),
)

private fun unpackTextUnit(packed: Long): TextUnit {
    val value = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
    return when (packed and 0xFF_0000_0000L) {
        0x1_0000_0000L -> value.sp
        0x2_0000_0000L -> value.em
        else -> TextUnit.Unspecified
    }
}
