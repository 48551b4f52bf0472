// Joins kotlin.Pair (element types erased at the call sites)
package app.lazy

typealias Pair = kotlin.Pair<*, *>
