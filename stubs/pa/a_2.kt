// Joins kotlin.jvm.functions.Function0
package pa

typealias a_2<R> = () -> R
