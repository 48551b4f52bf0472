// Joins the error reducer of com.airbnb.mvrx.MavericksViewModel.execute (Flow): catch { e -> setState { reducer(Fail(e)) } }
package actions

import com.airbnb.mvrx.Fail

/**
 * The state reducer a failed flow hands to the store: kind 1 applies [reducer] to the current
 * state with `Fail(error)`.
 */
class ErrorAction(
    private val reducer: Function2<Any?, Any?, Any?>,
    private val error: Throwable,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? = when (kind) {
        1 -> reducer(state, Fail<Any?>(error, null))
        else -> throw IllegalArgumentException("Unknown reducer kind $kind")
    }
}
