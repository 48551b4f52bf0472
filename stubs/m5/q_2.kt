// Joins com.airbnb.mvrx.MavericksViewModel (thin base keeping the renamed members the project calls)
package m5

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.MavericksViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

abstract class q_2<S : MavericksState>(initialState: S) : MavericksViewModel<S>(initialState) {

    /** `c.a(reducer)` = setState(reducer); the reducer may return Any? (decompiled Function1 reducers). */
    inner class StateSetter {
        @Suppress("UNCHECKED_CAST")
        fun a(reducer: S.() -> Any?) {
            setState { reducer(this) as S }
        }
    }

    @JvmField
    val c: StateSetter = StateSetter()

    /** viewModelScope */
    val b: CoroutineScope
        get() = viewModelScope

    /** onCleared: subclasses override `c()` and call `super.c()`. */
    open fun c() {}

    override fun onCleared() {
        super.onCleared()
        c()
    }

    /** withState */
    fun e(block: (S) -> Any?) {
        withState { block(it) }
    }

    /** execute(dispatcher, reducer) on a suspend block */
    fun <T> (suspend () -> T).b(dispatcher: CoroutineDispatcher?, reducer: S.(Async<T>) -> S): Job =
        execute(dispatcher, null, reducer)

    @Suppress("UNCHECKED_CAST")
    internal fun executeBlock(block: Any, dispatcher: CoroutineDispatcher?, reducer: Function2<*, *, *>): Job {
        val fn = block as Function1<Continuation<Any?>, Any?>
        val red = reducer as Function2<S, Async<Any?>, Any?>
        val suspendBlock: suspend () -> Any? = {
            suspendCoroutineUninterceptedOrReturn { cont -> fn.invoke(cont) }
        }
        return suspendBlock.execute(dispatcher, null) { async -> red.invoke(this, async) as S }
    }

    companion object {
        /** Static execute(viewModel, suspendBlock, dispatcher, reducer) */
        @JvmStatic
        fun b(viewModel: q_2<*>, block: Any, dispatcher: CoroutineDispatcher?, reducer: Function2<*, *, *>): Job =
            viewModel.executeBlock(block, dispatcher, reducer)
    }
}
