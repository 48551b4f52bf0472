// Joins androidx.compose.ui.semantics.SemanticsActions (static action keys)
package w1

import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.text.AnnotatedString

object i_2 {
    /** SemanticsActions.ScrollByOffset. */
    @JvmField
    val e: SemanticsPropertyKey<*> = SemanticsActions.ScrollByOffset

    /** SemanticsActions.SetTextSubstitution. */
    @JvmField
    val j: SemanticsPropertyKey<AccessibilityAction<(AnnotatedString) -> Boolean>> = SemanticsActions.SetTextSubstitution
}
