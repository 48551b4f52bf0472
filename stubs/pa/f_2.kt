// Joins kotlin.jvm.functions.Function3
package pa

typealias f_2<P1, P2, P3, R> = (P1, P2, P3) -> R
