// Joins io.ktor.utils.io.ByteChannel
package io.ktor.utils.io

typealias k_2 = ByteChannel

fun ByteChannel.b(cause: Throwable?) {
    cancel(cause)
}

fun ByteChannel.l(): Boolean = isClosedForWrite
