// Joins com.airbnb.mvrx.MavericksViewModel (any state type; the common type of the page view models)
package app.mvi

typealias ViewModel = com.airbnb.mvrx.MavericksViewModel<*>
