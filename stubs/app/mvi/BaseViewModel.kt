// Joins com.airbnb.mvrx.MavericksViewModel (Mavericks)
package app.mvi

typealias BaseViewModel = com.airbnb.mvrx.MavericksViewModel<*>
