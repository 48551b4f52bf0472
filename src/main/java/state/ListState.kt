package state

/** A state field holding the progress of a load (Uninitialized, Loading, Success, Fail). */
typealias ListState = com.airbnb.mvrx.Async<*>
