// Joins androidx.compose.foundation.gestures.TargetedFlingBehavior (and SnapFlingBehavior's constructor)
@file:JvmName("h_2Kt")
package h0

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.foundation.gestures.TargetedFlingBehavior
import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider
import androidx.compose.foundation.gestures.snapping.snapFlingBehavior

typealias h_2 = TargetedFlingBehavior

/** SnapFlingBehavior(snapLayoutInfoProvider, decayAnimationSpec, snapAnimationSpec). */
fun h_2(
    snapLayoutInfoProvider: SnapLayoutInfoProvider,
    decayAnimationSpec: DecayAnimationSpec<Float>,
    snapAnimationSpec: AnimationSpec<Float>,
): TargetedFlingBehavior = snapFlingBehavior(snapLayoutInfoProvider, decayAnimationSpec, snapAnimationSpec)
