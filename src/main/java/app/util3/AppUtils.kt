package app.util3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.ui.graphics.vector.ImageVector

/** UI helpers shared by the screens. */
object AppUtils {
    /** The magnifier icon shown at the start of search fields. */
    @JvmStatic
    fun createSearchIcon(): ImageVector = Icons.Filled.Search

    /** [value] dp scaled to the screen width ([dimens.Dimens]). */
    @JvmStatic
    fun scaledDp(value: Number): androidx.compose.ui.unit.Dp = dimens.Dimens.scaledDp(value)

    /** [value] sp scaled to the screen width, as a plain number (callers add `.sp`). */
    @JvmStatic
    fun scaledTextSize(value: Number): Float = dimens.Dimens.scaled(value)
}
