package app.data

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Success

/** A loaded-or-not value of a page's state: the Mavericks [Async] the view models keep their lists in. */
typealias Resource<T> = Async<T>

/** A loaded [Resource]. */
typealias ResourceSuccess<T> = Success<T>

/** The value, once loaded (a [Success], or a Loading/Fail that keeps the last value); null before that. */
val <T> Async<T>.data: T? get() = invoke()
