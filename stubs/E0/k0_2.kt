// Joins androidx.compose.runtime.CompositionLocalMap
package E0

typealias k0_2 = androidx.compose.runtime.CompositionLocalMap
