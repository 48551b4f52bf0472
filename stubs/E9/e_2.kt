// Joins io.ktor.client.plugins.logging.LogLevel
package E9

typealias e_2 = io.ktor.client.plugins.logging.LogLevel
