// Joins kotlin.jvm.functions.Function2
package pa

typealias e_2<P1, P2, R> = (P1, P2) -> R
