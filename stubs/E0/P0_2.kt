// Joins androidx.compose.runtime.State
package E0

typealias P0_2<T> = androidx.compose.runtime.State<T>
