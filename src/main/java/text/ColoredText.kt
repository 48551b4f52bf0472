/*
 * Wraps Material Text to draw a string in a given style and colour.
 */
package text

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/** [text] in [style], drawn in [color]. */
@Composable
fun ColoredText(text: String, style: TextStyle, color: Color, modifier: Modifier) {
    // The color argument takes precedence over any colour set in style.
    Text(text, modifier, color = color, style = style)
}
