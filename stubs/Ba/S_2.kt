// Joins kotlinx.coroutines.Dispatchers (`a` = Dispatchers.Default)
package Ba

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object S_2 {
    @JvmField
    val a: CoroutineDispatcher = Dispatchers.Default
}
