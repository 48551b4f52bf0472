/*
 * Writes the first length bytes of bytes to channel, ignoring the CoroutineScope argument, so
 * length must not exceed bytes.size.
 */
package app.common

import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.writeFully
import kotlinx.coroutines.CoroutineScope

class ByteWriteLambda(
    val channel: ByteWriteChannel,
    val bytes: ByteArray,
    val length: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        channel.writeFully(bytes, 0, length)
    }
}
