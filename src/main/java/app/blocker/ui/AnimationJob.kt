/*
 * Runs one of three suspending UI jobs, picked by the constructor used: reset a node list after a
 * fade, end a pending press, or animate a value to shown or hidden and then call back. Each public
 * constructor fixes mode and fills only the fields its branch reads, leaving the rest null. The
 * non-null assertions in invoke rely on that pairing. Every branch suspends until its delay,
 * animation or emit is done.
 */
package app.blocker.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal class AnimationJob private constructor(
    private val mode: Int,
    private val flag: Boolean,
    private val animatable: Animatable<Float, AnimationVector1D>?,
    private val nodeList: MutableState<List<GridPoint>>?,
    private val busy: MutableState<Boolean>?,
    private val pressState: MutableState<PressInteraction.Press?>?,
    private val interactionSource: MutableInteractionSource?,
    private val spec: TweenSpec<Float>?,
    private val onFinished: (() -> Unit)?
) {

    constructor(
        immediate: Boolean,
        animatable: Animatable<Float, AnimationVector1D>,
        nodeList: MutableState<List<GridPoint>>,
        busy: MutableState<Boolean>
    ) : this(0, immediate, animatable, nodeList, busy, null, null, null, null)

    constructor(
        pressState: MutableState<PressInteraction.Press?>,
        success: Boolean,
        interactionSource: MutableInteractionSource?
    ) : this(1, success, null, null, null, pressState, interactionSource, null, null)

    constructor(
        animatable: Animatable<Float, AnimationVector1D>,
        visible: Boolean,
        spec: TweenSpec<Float>,
        onFinished: () -> Unit
    ) : this(2, visible, animatable, null, null, null, null, spec, onFinished)

    suspend fun invoke() {
        when (mode) {
            0 -> {
                // Fade out, clear the node list, then restore full opacity.
                delay(if (flag) 200L else 800L)
                animatable!!.animateTo(0.0f, tween(300))
                // The list is emptied while opacity is 0 and only then snapped back to 1, so the
                // old nodes are not drawn again at full opacity; busy is cleared last.
                nodeList!!.value = emptyList()
                animatable.snapTo(1.0f)
                busy!!.value = false
            }
            1 -> {
                // Finish a pending press with a release or a cancel.
                val press = pressState!!.value
                if (press != null) {
                    val interaction = if (flag) PressInteraction.Release(press) else PressInteraction.Cancel(press)
                    // With no interaction source the press is still dropped from pressState, just
                    // not reported.
                    interactionSource?.emit(interaction)
                    pressState.value = null
                }
            }
            else -> {
                animatable!!.animateTo(if (flag) 1.0f else 0.0f, spec!!)
                onFinished!!()
            }
        }
    }
}
