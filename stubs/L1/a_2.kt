// Joins androidx.compose.ui.unit.Constraints (packed Long form, as compiled code passes it)
package L1

import androidx.compose.ui.unit.Constraints

typealias a_2 = Constraints

/** The packed Long value of these constraints. */
@Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
val Constraints.a: Long get() = value

/** maxWidth of packed constraints. */
fun Constraints.Companion.h(packed: Long): Int = Constraints(packed).maxWidth

/** maxHeight of packed constraints. */
fun Constraints.Companion.g(packed: Long): Int = Constraints(packed).maxHeight

/** Constraints.copy(minWidth, maxWidth, minHeight, maxHeight) on packed constraints; [mask] bit i keeps field i. */
@Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
fun Constraints.Companion.a(packed: Long, minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int, mask: Int): Long {
    val c = Constraints(packed)
    return c.copy(
        minWidth = if (mask and 1 != 0) c.minWidth else minWidth,
        maxWidth = if (mask and 2 != 0) c.maxWidth else maxWidth,
        minHeight = if (mask and 4 != 0) c.minHeight else minHeight,
        maxHeight = if (mask and 8 != 0) c.maxHeight else maxHeight,
    ).value
}
