package state

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Uninitialized

/** Start values of the Async state fields: nothing loaded yet. */
object ReferralDefaults {
    @JvmField
    val DEFAULT: Async<Nothing> = Uninitialized

    /** Lists that have not been loaded yet. */
    /** A request that has not been sent yet. */
    @JvmField
    val initial: Async<Nothing> = Uninitialized

    @JvmField
    val emptyList: Async<Nothing> = Uninitialized
}
