// Joins com.airbnb.mvrx.Uninitialized (`A_2.b` = the Uninitialized instance)
package m5

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Uninitialized

object A_2 {
    @JvmField
    val b: Async<Nothing> = Uninitialized
}
