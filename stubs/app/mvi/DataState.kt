// Joins com.airbnb.mvrx.Async (Mavericks)
package app.mvi

typealias DataState = com.airbnb.mvrx.Async<*>
