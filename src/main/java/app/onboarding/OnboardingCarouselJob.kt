// Written from its callers (ActionThunk kind 3, the goal-intro carousel's Next; UiActionHandler case 3, its back
// handler): it exists nowhere in the tree.
package app.onboarding

import androidx.compose.foundation.pager.PagerState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Moves the goal-intro carousel's pager by one page: kind 0 back (the back handler, on any page
 * after the first), kind 1 on (Next, on any page before the last). The callers check the bounds.
 */
class OnboardingCarouselJob(
    val pagerState: PagerState,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        val step = if (kind == 0) -1 else 1
        pagerState.animateScrollToPage(pagerState.currentPage + step)
    }
}
