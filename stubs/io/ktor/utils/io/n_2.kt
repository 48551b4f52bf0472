// Joins io.ktor.utils.io.ByteReadChannel
package io.ktor.utils.io

typealias n_2 = ByteReadChannel

suspend fun ByteReadChannel.c(min: Int): Boolean = awaitContent(min)
