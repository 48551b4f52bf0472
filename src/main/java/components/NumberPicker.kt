/*
 * Draws a column with the label, an up arrow, the value and a down arrow, and holds no state of
 * its own. Each arrow only reports the next value to onValueChange, so the caller must store it
 * and pass it back as value for the display to change.
 */
package components

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import dimens.scaledTextSize

/**
 * Picks a number in [range]: up/down arrows step by one and wrap around at the ends; the value is
 * shown with two digits under a small [label].
 */
@Composable
fun NumberPicker(
    value: Int,
    onValueChange: (Int) -> Unit,
    range: IntRange,
    label: String,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Text(text = label, fontSize = scaledTextSize(12).sp)
        // Wraps at the top: with range 1..12, value 12 gives 1. A value already past the top also
        // gives range.first.
        IconButton(onClick = { onValueChange(if (value >= range.last) range.first else value + 1) }) {
            Icon(Icons.Filled.KeyboardArrowUp, contentDescription = "Increase $label")
        }
        // Pads to two digits, so 5 shows as "05"; 100 shows unchanged as "100".
        Text(
            text = value.toString().padStart(2, '0'),
            fontSize = scaledTextSize(24).sp,
            fontWeight = FontWeight.SemiBold,
        )
        // Wraps at the bottom: with range 1..12, value 1 gives 12.
        IconButton(onClick = { onValueChange(if (value <= range.first) range.last else value - 1) }) {
            Icon(Icons.Filled.KeyboardArrowDown, contentDescription = "Decrease $label")
        }
    }
}
