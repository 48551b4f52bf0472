package app.ui.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.graphics.vector.ImageVector

/** Icons of the clear ("X") buttons of text fields. */
object ClearIcons {
    /** The icon that clears a search field. */
    @JvmStatic
    fun createSearchClearIcon(): ImageVector = Icons.Filled.Close
}
