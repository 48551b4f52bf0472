// Joins androidx.compose.ui.semantics.SemanticsProperties (static property keys)
package w1

import androidx.compose.ui.semantics.ScrollAxisRange
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.text.AnnotatedString

object p_2 {
    /** SemanticsProperties.Disabled. */
    @JvmField
    val i: SemanticsPropertyKey<Unit> = SemanticsProperties.Disabled

    /** SemanticsProperties.VerticalScrollAxisRange. */
    @JvmField
    val p: SemanticsPropertyKey<ScrollAxisRange> = SemanticsProperties.VerticalScrollAxisRange

    /** SemanticsProperties.Text. */
    @JvmField
    val u: SemanticsPropertyKey<List<AnnotatedString>> = SemanticsProperties.Text
}
