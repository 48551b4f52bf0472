// Joins kotlin.Lazy
package app.lazy

typealias o_2<T> = kotlin.Lazy<T>
