// Joins androidx.compose.runtime.ProvidableCompositionLocal
package E0

typealias Q0_2 = androidx.compose.runtime.ProvidableCompositionLocal<*>
