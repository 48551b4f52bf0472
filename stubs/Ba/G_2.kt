// Joins kotlinx.coroutines.CoroutineStart
package Ba

typealias G_2 = kotlinx.coroutines.CoroutineStart
