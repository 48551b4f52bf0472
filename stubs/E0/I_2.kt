// Joins androidx.compose.runtime.DisposableEffectScope
package E0

typealias I_2 = androidx.compose.runtime.DisposableEffectScope
