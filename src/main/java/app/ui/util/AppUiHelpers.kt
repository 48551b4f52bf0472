package app.ui.util

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.graphics.vector.ImageVector

/** Small UI helpers shared by the screens. */
object AppUiHelpers {
    /** The close ("X") icon used by close, clear and remove buttons. */
    @JvmStatic
    fun getCloseIcon(): ImageVector = Icons.Filled.Close
}
