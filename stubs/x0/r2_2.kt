// Joins androidx.compose.material.Text (String overload; R8 dropped fontStyle and fontFamily)
package x0

import E0.bridge
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

object r2_2 {
    /**
     * Text(text, modifier, color, fontSize, fontWeight, letterSpacing, textDecoration, textAlign, lineHeight,
     * overflow, softWrap, maxLines, minLines, onTextLayout, style). [default] keeps the original 17-parameter bit
     * numbering (bit 1 modifier ... bit 16 style; 4 fontStyle and 6 fontFamily are gone).
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun b(
        text: String,
        modifier: Modifier?,
        color: Long,
        fontSize: Long,
        fontWeight: FontWeight?,
        letterSpacing: Long,
        textDecoration: TextDecoration?,
        textAlign: TextAlign?,
        lineHeight: Long,
        overflow: Int,
        softWrap: Boolean,
        maxLines: Int,
        minLines: Int,
        onTextLayout: Function1<*, *>?,
        style: TextStyle?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        default: Int,
    ) {
        fun set(bit: Int) = default and (1 shl bit) == 0
        bridge(composer) {
            Text(
                text = text,
                modifier = if (set(1)) modifier ?: Modifier else Modifier,
                color = if (set(2)) Color(color.toULong()) else Color.Unspecified,
                fontSize = if (set(3)) unpackTextUnit(fontSize) else TextUnit.Unspecified,
                fontWeight = if (set(5)) fontWeight else null,
                letterSpacing = if (set(7)) unpackTextUnit(letterSpacing) else TextUnit.Unspecified,
                textDecoration = if (set(8)) textDecoration else null,
                textAlign = if (set(9)) textAlign else null,
                lineHeight = if (set(10)) unpackTextUnit(lineHeight) else TextUnit.Unspecified,
                overflow = if (set(11)) textOverflowOf(overflow) else TextOverflow.Clip,
                softWrap = if (set(12)) softWrap else true,
                maxLines = if (set(13)) maxLines else Int.MAX_VALUE,
                minLines = if (set(14)) minLines else 1,
                onTextLayout = if (set(15)) onTextLayout as ((TextLayoutResult) -> Unit)? else null,
                style = if (set(16) && style != null) style else LocalTextStyle.current,
            )
        }
    }

    private fun textOverflowOf(value: Int): TextOverflow = when (value) {
        2 -> TextOverflow.Ellipsis
        3 -> TextOverflow.Visible
        else -> TextOverflow.Clip
    }

    private fun unpackTextUnit(packed: Long): TextUnit {
        val value = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
        return when (packed and 0xFF_0000_0000L) {
            0x1_0000_0000L -> value.sp
            0x2_0000_0000L -> value.em
            else -> TextUnit.Unspecified
        }
    }
}
