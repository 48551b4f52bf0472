// Joins com.airbnb.mvrx.ActivityViewModelContext
package m5

typealias a_2 = com.airbnb.mvrx.ActivityViewModelContext
