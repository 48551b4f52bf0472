// Joins the cache of androidx.compose.material.icons.filled.RefreshKt (the built Filled.Refresh vector)
package v4

import androidx.compose.ui.graphics.vector.ImageVector

object r_2 {
    @JvmField
    var c: ImageVector? = null
}
