// Joins kotlinx.coroutines.Deferred
package Ba

typealias M_2 = kotlinx.coroutines.Deferred<*>
