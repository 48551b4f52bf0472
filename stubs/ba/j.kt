// Joins kotlin.Pair
package ba

typealias j<A, B> = kotlin.Pair<A, B>
