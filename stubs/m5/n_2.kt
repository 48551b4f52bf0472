// Joins com.airbnb.mvrx.MavericksState
package m5

typealias n_2 = com.airbnb.mvrx.MavericksState
