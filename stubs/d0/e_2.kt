// Joins androidx.compose.animation.core AnimatableKt (Animatable) and AnimationSpecKt (spring, tween)
package d0

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween

object e_2 {
    /** Animatable(initialValue) for a Float. */
    @JvmStatic
    fun a(initialValue: Float): Animatable<Float, AnimationVector1D> = Animatable(initialValue)

    /**
     * spring$default(dampingRatio, stiffness = StiffnessMediumLow, visibilityThreshold, mask):
     * bit 0 dampingRatio (the stiffness argument was folded in, as in the pager's snap spec).
     */
    @JvmStatic
    fun r(default: Int, visibilityThreshold: Float): SpringSpec<Float> =
        spring(
            dampingRatio = Spring.DampingRatioNoBouncy,
            stiffness = Spring.StiffnessMediumLow,
            visibilityThreshold = if (default and 4 != 0) null else visibilityThreshold,
        )

    /** tween$default(durationMillis, delayMillis, easing, mask): bit 0 duration, bit 1 delay, bit 2 easing. */
    @JvmStatic
    fun s(durationMillis: Int, delayMillis: Int, easing: Easing?, default: Int): TweenSpec<Any?> =
        tween(
            durationMillis = if (default and 1 != 0) 300 else durationMillis,
            delayMillis = if (default and 2 != 0) 0 else delayMillis,
            easing = if (default and 4 != 0 || easing == null) FastOutSlowInEasing else easing,
        )
}
