// Joins com.airbnb.mvrx.ViewModelContext
package m5

typealias B_2 = com.airbnb.mvrx.ViewModelContext
