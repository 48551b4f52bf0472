// Joins com.airbnb.mvrx.Success (Mavericks)
package app.mvi

typealias Success<T> = com.airbnb.mvrx.Success<T>
