// Joins androidx.compose.animation.EnterExitTransitionKt (fadeIn)
package c0

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.fadeIn

object v_2 {
    /** fadeIn$default(animationSpec, mask): bit 0 animationSpec, bit 1 initialAlpha (always default, 0). */
    @JvmStatic
    fun a(animationSpec: FiniteAnimationSpec<*>?, default: Int): EnterTransition {
        // A null unmasked spec gets the default here, where the library throws.
        @Suppress("UNCHECKED_CAST")
        return if (default and 1 != 0 || animationSpec == null) fadeIn() else fadeIn(animationSpec as FiniteAnimationSpec<Float>)
    }
}
