/*
 * Draws the two strings "AM" and "PM" in a column, each tappable. A tap reports that string
 * through onValueChange. The highlight moves only once the caller stores the string and passes it
 * back as value.
 */
package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import dimens.scaledDp
import dimens.scaledTextSize

/** The AM/PM half of a time picker: both labels stacked, the chosen one ([value]) highlighted. */
@Composable
fun SelectableLabel(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        for (option in listOf("AM", "PM")) {
            // The match is exact and case-sensitive, so a value such as "am" or "" highlights
            // neither label.
            val selected = option == value
            // Padding comes after clickable, so taps on the padded area around the text count too.
            Text(
                text = option,
                modifier = Modifier.clickable { onValueChange(option) }.padding(scaledDp(8)),
                color = if (selected) Color(0xFF803FF1) else Color(0xFF53658C),
                fontSize = scaledTextSize(18).sp,
                fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
            )
        }
    }
}
