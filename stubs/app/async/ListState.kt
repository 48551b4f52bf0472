// Joins com.airbnb.mvrx.Async (`getOrNull()` = invoke(), the value or null)
@file:JvmName("ListStateJoin")
package app.async

import com.airbnb.mvrx.Async

typealias ListState<T> = Async<T>

fun <T> Async<T>.getOrNull(): T? = invoke()
