package dimens

import androidx.compose.ui.unit.Dp

/**
 * Written from its callers (ScreenContentLambda: `16.scaledDp`, `18.scaledSp.sp`): the property form of
 * [scaledDp]/[scaledSp] (ScaledUnits.kt), which exists nowhere else in the tree.
 */
val Number.scaledDp: Dp get() = Dimens.scaledDp(this)

/** This number scaled to the screen width, as a plain number for `.sp` (see [Dimens.scaledSp]). */
val Number.scaledSp: Float get() = Dimens.scaledSp(this)
