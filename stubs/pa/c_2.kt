// Joins kotlin.jvm.functions.Function1
package pa

typealias c_2<P1, R> = (P1) -> R
