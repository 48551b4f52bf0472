// Joins androidx.compose.runtime.Composer
package E0

typealias l_2 = androidx.compose.runtime.Composer
