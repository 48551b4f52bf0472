// Joins androidx.compose.runtime.ProduceStateScope (its only call site uses it without a type argument)
package E0

typealias m0_2 = androidx.compose.runtime.ProduceStateScope<Any?>
