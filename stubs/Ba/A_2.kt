// Joins kotlinx.coroutines.CoroutineDispatcher
package Ba

typealias A_2 = kotlinx.coroutines.CoroutineDispatcher
