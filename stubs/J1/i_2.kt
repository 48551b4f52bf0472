// Joins androidx.compose.ui.text.style.TextAlign (the boxed value built from its raw int, `J1.i_2(3)`)
package J1

import androidx.compose.ui.text.style.TextAlign

/** `J1.i_2(3)`: the boxed TextAlign with raw value [value] (1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End). */
fun i_2(value: Int): TextAlign = when (value) {
    1 -> TextAlign.Left
    2 -> TextAlign.Right
    3 -> TextAlign.Center
    4 -> TextAlign.Justify
    5 -> TextAlign.Start
    6 -> TextAlign.End
    else -> TextAlign.Unspecified
}
