// Joins androidx.compose.runtime.Composer.Companion (Composer.Empty)
package E0

import androidx.compose.runtime.Composer

object k_2 {
    /** Composer.Empty */
    @JvmField
    val a: Any = Composer.Empty
}
