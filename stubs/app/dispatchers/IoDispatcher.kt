// Joins kotlinx.coroutines.Dispatchers.IO
package app.dispatchers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object IoDispatcher {
    @JvmStatic
    val instance: CoroutineDispatcher
        get() = Dispatchers.IO
}
