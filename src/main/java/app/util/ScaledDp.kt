package app.util

import androidx.compose.ui.unit.Dp

/** [value] dp scaled to the screen width (see [dimens.Dimens.scaled]). */
fun scaledDp(value: Number): Dp = dimens.Dimens.scaledDp(value)
