// Joins com.airbnb.mvrx.MavericksState (Mavericks)
package app.mvi

typealias ViewState = com.airbnb.mvrx.MavericksState
