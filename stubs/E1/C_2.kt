// Joins androidx.compose.ui.text.input.TextFieldValue
package E1

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

typealias C_2 = TextFieldValue

/** The compiled default constructor: TextFieldValue(text, selection as packed TextRange, mask); bit 1 selection, bit 2 composition. */
fun C_2(text: String, selection: Long, mask: Int): TextFieldValue {
    val range = if (mask and 2 != 0) TextRange.Zero else TextRange((selection shr 32).toInt(), selection.toInt())
    return TextFieldValue(text, range, null)
}

/** TextFieldValue.annotatedString. */
val TextFieldValue.a: AnnotatedString get() = annotatedString
