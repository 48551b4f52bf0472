// Joins org.koin.core.context.GlobalContext (`b` = the started Koin, or null)
package id

import org.koin.core.Koin
import org.koin.core.context.GlobalContext

object a_2 {
    @JvmStatic
    val b: Koin?
        get() = GlobalContext.getOrNull()
}
