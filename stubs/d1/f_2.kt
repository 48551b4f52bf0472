// Joins androidx.compose.ui.graphics.vector.ImageVector (held in a class, since Java call sites name the type)
package d1

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * An ImageVector built by [e_2]. Java call sites declare variables of this type, and ImageVector is
 * final, so the real vector is carried in [a].
 */
class f_2(@JvmField val a: ImageVector)
