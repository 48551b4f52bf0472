// Joins kotlinx.coroutines.CompletableDeferred (`o()` = await())
package Ba

import kotlinx.coroutines.Deferred

typealias u_2 = kotlinx.coroutines.CompletableDeferred<Any?>

suspend fun <T> Deferred<T>.o(): T = await()
