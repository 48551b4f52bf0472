package app.text

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle

/**
 * Written from its callers (app.dialogs.PremiumPageContent): it exists nowhere in the tree.
 *
 * Text helpers for string resources that mark a span with tags.
 */
object TextHelper {
    /**
     * [text] with every `<c>...</c>` span drawn in [color] and the tags removed; the rest keeps
     * the style of the Text it is given to. An unclosed `<c>` colours the text up to the end.
     */
    @JvmStatic
    fun coloredTagText(text: String, color: Color): AnnotatedString = buildAnnotatedString {
        var index = 0
        while (index < text.length) {
            val open = text.indexOf("<c>", index)
            if (open < 0) {
                append(text.substring(index))
                break
            }
            append(text.substring(index, open))
            val start = open + 3
            val close = text.indexOf("</c>", start).let { if (it < 0) text.length else it }
            withStyle(SpanStyle(color = color)) { append(text.substring(start, close)) }
            index = if (close >= text.length) text.length else close + 4
        }
    }
}
