// Joins androidx.compose.runtime.MutableState
package E0

typealias d0_2<T> = androidx.compose.runtime.MutableState<T>
