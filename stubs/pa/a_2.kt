// Joins kotlin.jvm.functions.Function0
package pa

typealias a_2<R> = kotlin.jvm.functions.Function0<R>
