// Joins top-level functions of androidx.compose.runtime: Updater.set, updateChangedFlags, mutableStateOf,
// effects (LaunchedEffect, SideEffect, DisposableEffect), CompositionLocalProvider, rememberUpdatedState,
// snapshotFlow, monotonicFrameClock and createCompositionCoroutineScope
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package E0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.ExperimentalComposeApi
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.State
import androidx.compose.runtime.monotonicFrameClock
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.withFrameNanos
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST")
object d_2 {
    /** Updater.set(composer, value, block): applies [block] to the current node when [value] changed. */
    @JvmStatic
    fun W(composer: Composer, value: Any?, block: Function2<*, *, *>) {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            composer.apply(value, block as Function2<Any?, Any?, Unit>)
        }
    }

    /** updateChangedFlags(flags) */
    @JvmStatic
    fun a0(flags: Int): Int {
        val lowBits = flags and 0x12492492
        val highBits = flags and 0x24924924
        return (flags and -0x36db6db7) or (lowBits or (highBits shr 1)) or ((lowBits shl 1) and highBits)
    }

    /** mutableStateOf(value, policy) */
    @JvmStatic
    fun <T> O(value: T, policy: SnapshotMutationPolicy<*>): MutableState<T> =
        mutableStateOf(value, policy as SnapshotMutationPolicy<T>)

    /** mutableStateOf(value) (the call sites drop the result) */
    @JvmStatic
    fun <T> P(value: T): MutableState<T> = mutableStateOf(value)

    /** LaunchedEffect(key1, block) */
    @JvmStatic
    fun f(composer: Composer, key1: Any?, block: Function2<*, *, *>) {
        bridge(composer) { LaunchedEffect(key1, block as suspend CoroutineScope.() -> Unit) }
    }

    /** SideEffect(effect) */
    @JvmStatic
    fun i(effect: Function0<*>, composer: Composer) {
        composer.recordSideEffect { effect.invoke() }
    }

    /** DisposableEffect(key1, effect) */
    @JvmStatic
    fun d(key1: Any?, effect: Function1<*, *>, composer: Composer) {
        val body = effect as Function1<DisposableEffectScope, DisposableEffectResult>
        bridge(composer) { DisposableEffect(key1) { body(this) } }
    }

    /** DisposableEffect(key1, key2, effect) */
    @JvmStatic
    fun c(key1: Any?, key2: Any?, effect: Function1<*, *>, composer: Composer) {
        val body = effect as Function1<DisposableEffectScope, DisposableEffectResult>
        bridge(composer) { DisposableEffect(key1, key2) { body(this) } }
    }

    /** CompositionLocalProvider(value, content) */
    @OptIn(InternalComposeApi::class)
    @JvmStatic
    fun a(value: ProvidedValue<*>, content: Function2<*, *, *>, composer: Composer, changed: Int) {
        composer.startProvider(value)
        (content as Function2<Composer, Int, Any?>).invoke(composer, (changed shr 3) and 14)
        composer.endProvider()
    }

    /** rememberUpdatedState(newValue) */
    @JvmStatic
    fun <T> S(newValue: T, composer: Composer): State<T> = bridgeValue(composer) { rememberUpdatedState(newValue) }

    /** snapshotFlow(block) */
    @JvmStatic
    fun <T> X(block: Function0<T>): Flow<T> = snapshotFlow(block)

    /** CoroutineContext.monotonicFrameClock */
    @OptIn(ExperimentalComposeApi::class)
    @JvmStatic
    fun I(context: CoroutineContext): MonotonicFrameClock = context.monotonicFrameClock

    /** createCompositionCoroutineScope(EmptyCoroutineContext, composer), as rememberCoroutineScope() makes it */
    @JvmStatic
    fun A(composer: Composer): CoroutineScope {
        val applyContext = composer.applyCoroutineContext
        return CoroutineScope(applyContext + Job(applyContext[Job]))
    }
}

/** MonotonicFrameClock.withFrameNanos(onFrame) */
@Suppress("UNCHECKED_CAST")
suspend fun MonotonicFrameClock.r(onFrame: Any): Any? = withFrameNanos(onFrame as (Long) -> Any?)
