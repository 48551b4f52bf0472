// Joins androidx.compose.ui.graphics.drawscope.DrawScope.getSize() (packed Size long)
@file:JvmName("Join_DrawScope_e")

package W0

import androidx.compose.ui.graphics.drawscope.DrawScope

/** DrawScope.size as a packed Size long (width in the high 32 bits, height in the low 32 bits). */
fun DrawScope.e(): Long {
    val s = size
    return (s.width.toRawBits().toLong() shl 32) or (s.height.toRawBits().toLong() and 0xFFFFFFFFL)
}
