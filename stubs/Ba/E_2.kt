// Joins kotlinx.coroutines.CoroutineScope (`f()` = coroutineContext)
package Ba

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

typealias E_2 = CoroutineScope

fun CoroutineScope.f(): CoroutineContext = coroutineContext
