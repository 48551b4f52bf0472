// Joins androidx.compose.animation.AnimatedVisibilityKt (AnimatedVisibility over a remembered MutableTransitionState that starts hidden and targets visible)
package androidx.compose.animation

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

object a_2 {
    /**
     * AnimatedVisibility(visibleState, modifier, enter, exit, label, content) for content that
     * appears when first composed: the state starts hidden and targets visible, so [enter] runs
     * once. A null modifier, exit or label takes the library default. [content] is a compiled
     * composable lambda (AnimatedVisibilityScope, Composer, changed).
     */
    @JvmStatic
    fun b(
        modifier: Modifier?,
        enter: EnterTransition,
        exit: ExitTransition?,
        label: String?,
        content: Any,
        composer: Composer,
        changed: Int,
    ) {
        E0.bridge(composer) {
            val visibleState = remember { MutableTransitionState(false).apply { targetState = true } }
            AnimatedVisibility(
                visibleState = visibleState,
                modifier = modifier ?: Modifier,
                enter = enter,
                exit = exit ?: (fadeOut() + shrinkOut()),
                label = label ?: "AnimatedVisibility",
                content = E0.composable3<AnimatedVisibilityScope>(content),
            )
        }
    }
}
