// Joins com.airbnb.mvrx.Async (`a()` = invoke(), the value or null)
@file:JvmName("AsyncJoin")
package m5

import com.airbnb.mvrx.Async

typealias b_2<T> = Async<T>

fun <T> Async<T>.a(): T? = invoke()
