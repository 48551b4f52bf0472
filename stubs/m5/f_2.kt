// Joins com.airbnb.mvrx.FragmentViewModelContext
package m5

typealias f_2 = com.airbnb.mvrx.FragmentViewModelContext
