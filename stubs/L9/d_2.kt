// Joins io.ktor.http.ContentType
package L9

typealias d_2 = io.ktor.http.ContentType
