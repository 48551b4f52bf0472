package store

import com.airbnb.mvrx.InternalMavericksApi
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.MavericksViewModel

/**
 * Hands reducers to a view model's state store from outside the view model (setState is
 * protected). dispatch(reducer) = setState(reducer) in a release build: the store applies the
 * reducer to the current state on its own queue. The project's decompiled reducers are often
 * shared `(Any?) -> Any?` classes, so a reducer may return Any?; it must return the state type.
 */
class ActionDispatcher<S : MavericksState>(private val viewModel: MavericksViewModel<S>) {

    @OptIn(InternalMavericksApi::class)
    @Suppress("UNCHECKED_CAST")
    fun dispatch(reducer: S.() -> Any?) {
        viewModel.config.stateStore.set { reducer(this) as S }
    }
}

/** The dispatcher of this view model (a new, stateless handle on each read). */
val <S : MavericksState> MavericksViewModel<S>.actionDispatcher: ActionDispatcher<S>
    get() = ActionDispatcher(this)

/** Same as `actionDispatcher.dispatch(reducer)`. */
fun <S : MavericksState> MavericksViewModel<S>.sendAction(reducer: S.() -> Any?) {
    ActionDispatcher(this).dispatch(reducer)
}
