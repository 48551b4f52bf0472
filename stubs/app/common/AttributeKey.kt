// Joins io.ktor.util.AttributeKey
package app.common

typealias AttributeKey<T> = io.ktor.util.AttributeKey<T>
