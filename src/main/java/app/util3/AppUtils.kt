package app.util3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.ui.graphics.vector.ImageVector

/** UI helpers shared by the screens. */
object AppUtils {
    /** The magnifier icon shown at the start of search fields. */
    @JvmStatic
    fun createSearchIcon(): ImageVector = Icons.Filled.Search
}
