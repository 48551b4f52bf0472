package dimens

import androidx.compose.ui.unit.Dp

/** [value] dp scaled to the screen width (see [Dimens.scaled]). */
fun scaledDp(value: Number): Dp = Dimens.scaledDp(value)

/** [value] scaled to the screen width, as a plain number for `.sp`. */
fun scaledSp(value: Number): Float = Dimens.scaledSp(value)
