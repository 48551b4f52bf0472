// Joins com.airbnb.mvrx.Uninitialized (Mavericks): the start value of an Async state field
package app.mvi

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Uninitialized

object DataStates {
    @JvmField
    val initial: Async<Nothing> = Uninitialized
}
