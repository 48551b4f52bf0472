// Joins kotlin.jvm.functions.Function3
package pa

typealias f_2<P1, P2, P3, R> = kotlin.jvm.functions.Function3<P1, P2, P3, R>
