// Joins androidx.compose.animation.Slide (internal to the library: held here and turned into slideIn by B_2)
package c0

import androidx.compose.animation.core.FiniteAnimationSpec

/** Slide(slideOffset, animationSpec): slideOffset maps IntSize to IntOffset. */
class H_2(val slideOffset: Function1<*, *>, val animationSpec: FiniteAnimationSpec<*>)
