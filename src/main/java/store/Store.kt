package store

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.Success
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow

/**
 * Runs [flow] into [viewModel]'s state from outside the view model, as MavericksViewModel's
 * `Flow.execute(reducer)` does inside it: the state first gets `reducer(state, Loading())`, then
 * `reducer(state, Success(value))` for each value, or `reducer(state, Fail(error))` when the flow
 * fails. The flow is collected in the view model's scope, so it stops when the view model is
 * cleared. The reducer must return the state type.
 */
fun <S : MavericksState, T> observe(
    viewModel: MavericksViewModel<S>,
    flow: Flow<T>,
    reducer: (S, Async<T>) -> Any?,
): Job {
    val dispatcher = ActionDispatcher(viewModel)
    dispatcher.dispatch { reducer(this, Loading()) }
    return viewModel.viewModelScope.launch {
        try {
            flow.collect { value -> dispatcher.dispatch { reducer(this, Success(value)) } }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            dispatcher.dispatch { reducer(this, Fail(e)) }
        }
    }
}
