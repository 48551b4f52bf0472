// Joins androidx.compose.ui.platform.InfiniteAnimationPolicy (a = its coroutine-context Key)
@file:JvmName("Join_r0_2")

package q1

import androidx.compose.ui.platform.InfiniteAnimationPolicy

typealias r0_2 = InfiniteAnimationPolicy

/** InfiniteAnimationPolicy.Key. */
val InfiniteAnimationPolicy.Key.a: InfiniteAnimationPolicy.Key get() = this
