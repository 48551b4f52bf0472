// Joins kotlinx.coroutines.CoroutineDispatcher (the safe cast `it as? CoroutineDispatcher` of CoroutineDispatcher.Key)
package app.auth

typealias AuthElement = kotlinx.coroutines.CoroutineDispatcher
