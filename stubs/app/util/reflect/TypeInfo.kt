// Joins io.ktor.util.reflect.TypeInfo
package app.util.reflect

typealias TypeInfo = io.ktor.util.reflect.TypeInfo
