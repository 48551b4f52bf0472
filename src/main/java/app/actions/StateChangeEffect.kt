package app.actions

import androidx.compose.runtime.MutableState

class StateChangeEffect private constructor(
    val kind: Int,
    val flag: Boolean,
    val source: Any?,
    val target: Any?,
    val stateHolder: MutableState<Any?>,
) : suspend (Any?) -> Unit {

    /** Calls [target] with the current list when it differs from [source], unless [flag] is set. */
    constructor(
        flag: Boolean,
        source: List<Any?>,
        target: Function1<Any?, Any?>,
        stateHolder: MutableState<Any?>,
    ) : this(0, flag, source, target, stateHolder)

    /** On a new boolean that differs from [stateHolder], notifies the callback held in [source] and toggles [target]. */
    constructor(
        stateHolder: MutableState<Any?>,
        source: MutableState<Any?>,
        target: MutableState<Any?>,
    ) : this(1, false, source, target, stateHolder)

    override suspend fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // flag suppresses the callback. A null current value counts as different from
                // source, so target is then called with null.
                if (!flag && (source as List<Any?>) != (stateHolder.value as List<Any?>?)) {
                    (target as Function1<Any?, Any?>).invoke(stateHolder.value as List<Any?>?)
                }
            }
            else -> {
                val newValue = p1 as Boolean
                // Only a real change notifies; the same boolean again does nothing.
                if ((this.stateHolder.value as Boolean) != newValue) {
                    // The callback is read from source at call time and is skipped when null.
                    val value = (this.source as MutableState<Any?>).value as Function1<Any?, Any?>?
                    value?.invoke(newValue)
                    val d0 = this.target as MutableState<Any?>
                    // target is flipped rather than set to newValue, so each change toggles it
                    // once.
                    d0.value = !(d0.value as Boolean)
                }
            }
        }
    }
}
