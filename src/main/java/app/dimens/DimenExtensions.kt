package app.dimens

import androidx.compose.ui.unit.Dp
import dimens.Dimens

/** This many design dp, scaled to the screen width (see [Dimens.scaledDp]). */
fun Int.toDimen(): Dp = Dimens.scaledDp(this)

/** This many design sp, scaled to the screen width, as a plain number for `.sp` (see [Dimens.scaledSp]). */
fun Int.toTextSize(): Float = Dimens.scaledSp(this)
