package app.util

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

// Written from its callers (app.dialogs.StarRatingAndQrContent): it exists nowhere in the tree.
/** Fills the background with [color] in a shape whose corners are rounded by [percent] % of its smaller side (50 = pill or circle). */
fun Modifier.roundedBackground(percent: Int, color: Color): Modifier =
    background(color, RoundedCornerShape(percent))
