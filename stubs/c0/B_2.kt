// Joins androidx.compose.animation.EnterTransitionImpl (built from its transition data through the public slideIn)
@file:JvmName("B_2Kt")
package c0

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.slideIn
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/** EnterTransitionImpl(data): the slide of [data] becomes slideIn(spec, offset), which holds the same data. */
fun B_2(data: J_2): EnterTransition {
    require(data.fade == null && data.changeSize == null && data.scale == null) {
        "only a slide enter transition is joined"
    }
    val slide = data.slide ?: return EnterTransition.None
    @Suppress("UNCHECKED_CAST")
    return slideIn(
        slide.animationSpec as FiniteAnimationSpec<IntOffset>,
        slide.slideOffset as (IntSize) -> IntOffset,
    )
}
