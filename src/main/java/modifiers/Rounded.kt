package modifiers

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import dimens.scaledDp

/** [modifier] clipped to a rounded rectangle with corners of [radius] scaled dp. */
fun rounded(radius: Int, modifier: Modifier): Modifier = modifier.clip(RoundedCornerShape(scaledDp(radius)))
