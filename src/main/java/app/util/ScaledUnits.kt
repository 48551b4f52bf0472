package app.util

import androidx.compose.ui.unit.Dp

/** This many dp, scaled to the screen width like every other size in the app ([dimens.Dimens]). */
val Int.sdp: Dp get() = dimens.Dimens.sdp(this)

/**
 * This many sp scaled to the screen width like every other text size in the app ([dimens.Dimens]),
 * as a plain number; callers turn it into a text size with `.sp`.
 */
val Int.ssp: Float get() = dimens.Dimens.ssp(this)
