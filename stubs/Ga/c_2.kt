// Joins kotlinx.coroutines.CoroutineScope (the library's ContextScope)
package Ga

typealias c_2 = kotlinx.coroutines.CoroutineScope
