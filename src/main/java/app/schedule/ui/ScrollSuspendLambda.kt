/*
 * Wraps a LazyListState scroll as a suspend lambda that ignores its argument. Kind 0 animates to
 * item index + 2 at offset 0, and kind 1 jumps at once to index at the given offset.
 */
package app.schedule.ui

import androidx.compose.foundation.lazy.LazyListState

class ScrollSuspendLambda private constructor(
    private val kind: Int,
    private val state: LazyListState,
    private val offset: Int,
    private val index: Int
) : suspend (Any?) -> Unit {

    constructor(index: Int, state: LazyListState) : this(0, state, 0, index)

    constructor(state: LazyListState, index: Int, offset: Int) : this(1, state, offset, index)

    override suspend fun invoke(scope: Any?) {
        when (kind) {
            0 -> {
                // For example, index 3 scrolls to item 5.
                state.animateScrollToItem(index + 2, 0)
            }
            else -> {
                state.scrollToItem(index, offset)
            }
        }
    }

}
