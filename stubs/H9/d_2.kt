// Joins io.ktor.client.request.HttpRequestData (renamed member e = executionContext)
@file:JvmName("H9_d_2_members")

package H9

import io.ktor.client.request.HttpRequestData
import kotlinx.coroutines.Job

typealias d_2 = HttpRequestData

val HttpRequestData.e: Job get() = executionContext
