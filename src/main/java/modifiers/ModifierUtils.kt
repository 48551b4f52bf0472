package modifiers

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import dimens.Dimens

/** Rounded fills and outlines; radii are in scaled dp ([Dimens.dp]). */
object ModifierUtils {
    /** [modifier] filled with [color] behind corners rounded by [radius]. */
    @JvmStatic
    fun roundedBackground(radius: Int, modifier: Modifier, color: Color): Modifier =
        modifier.background(color, RoundedCornerShape(Dimens.dp(radius)))

    /** [modifier] outlined [width] wide in [color], corners rounded by [radius]. */
    @JvmStatic
    fun roundedBorder(radius: Int, modifier: Modifier, width: Dp, color: Color): Modifier =
        modifier.border(width, color, RoundedCornerShape(Dimens.dp(radius)))
}
