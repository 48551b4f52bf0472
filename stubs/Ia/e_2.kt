// Joins kotlinx.coroutines.Dispatchers.IO (`c` = the IO dispatcher instance)
package Ia

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object e_2 {
    @JvmField
    val c: CoroutineDispatcher = Dispatchers.IO
}
