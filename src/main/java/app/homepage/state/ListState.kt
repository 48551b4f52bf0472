package app.homepage.state

/** A list of the main page state while it loads (Uninitialized, Loading, Success, Fail). */
typealias ListState<T> = com.airbnb.mvrx.Async<T>
