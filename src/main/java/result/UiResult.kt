package result

import com.airbnb.mvrx.Async

/** A value of the main page state while it loads (Uninitialized, Loading, Success, Fail). */
typealias UiResult = Async<*>

/** The loaded value, or null while loading or after a failure (Async's invoke()). */
fun <T> Async<T>.data(): T? = invoke()
