// Joins kotlinx.coroutines.CoroutineDispatcher (the library's DefaultScheduler, type of Dispatchers.Default)
package Ia

typealias f_2 = kotlinx.coroutines.CoroutineDispatcher
