package Fc

import androidx.compose.runtime.MutableState

/** [kind] 0: a confirm click of a dialog: hides the dialog ([state] = false), then runs [callback]. */
class StateCallbackLambda(val kind: Int, val state: MutableState<Any?>, val callback: () -> Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                state.value = false
                callback()
            }
            else -> throw IllegalArgumentException("StateCallbackLambda has no kind $kind")
        }
    }
}
