// Joins com.airbnb.mvrx.MavericksViewModelFactory
package m5

typealias r_2<VM, S> = com.airbnb.mvrx.MavericksViewModelFactory<VM, S>
