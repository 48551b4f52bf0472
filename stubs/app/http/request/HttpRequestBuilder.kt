// Joins io.ktor.client.request.HttpRequestBuilder
package app.http.request

typealias HttpRequestBuilder = io.ktor.client.request.HttpRequestBuilder
