// Joins io.ktor.client.statement.HttpResponse (renamed members g() = status, b() = call; HttpClientCall.c() = request)
@file:JvmName("I9_c_2_members")

package I9

import io.ktor.client.call.HttpClientCall
import io.ktor.client.request.HttpRequest
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode

typealias c_2 = HttpResponse

fun HttpResponse.g(): HttpStatusCode = status

fun HttpResponse.b(): HttpClientCall = call

fun HttpClientCall.c(): HttpRequest = request
