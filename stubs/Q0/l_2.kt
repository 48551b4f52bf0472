// Joins androidx.compose.ui.Modifier.Companion (the empty Modifier; `a` is its instance)
package Q0

import androidx.compose.ui.Modifier

/**
 * Stands for the empty [Modifier] (Modifier.Companion), which call sites also use as a type.
 * It behaves exactly like Modifier.Companion: folds return the initial value, then returns other.
 */
object l_2 : Modifier {
    @JvmField
    val a: l_2 = this

    override fun <R> foldIn(initial: R, operation: (R, Modifier.Element) -> R): R = initial

    override fun <R> foldOut(initial: R, operation: (Modifier.Element, R) -> R): R = initial

    override fun any(predicate: (Modifier.Element) -> Boolean): Boolean = false

    override fun all(predicate: (Modifier.Element) -> Boolean): Boolean = true

    override infix fun then(other: Modifier): Modifier = other

    override fun toString(): String = "Modifier"
}
