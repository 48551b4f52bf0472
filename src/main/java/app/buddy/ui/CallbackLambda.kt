package app.buddy.ui

/** A click that runs a callback; [kind] 2 calls [callback] with no arguments. */
class CallbackLambda(val kind: Int, val callback: Any?) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            2 -> (callback as () -> Any?).invoke()
            else -> throw IllegalArgumentException("CallbackLambda has no kind $kind")
        }
    }
}
