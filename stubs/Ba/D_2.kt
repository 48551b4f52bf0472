// Joins kotlinx.coroutines.CoroutineName
package Ba

typealias D_2 = kotlinx.coroutines.CoroutineName
