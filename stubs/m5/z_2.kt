// Joins com.airbnb.mvrx.Success
package m5

typealias z_2<T> = com.airbnb.mvrx.Success<T>
