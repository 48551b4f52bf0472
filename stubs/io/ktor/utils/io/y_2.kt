// Joins io.ktor.utils.io.ByteWriteChannelOperationsKt + ByteReadChannelOperationsKt (merged by R8)
package io.ktor.utils.io

import kotlinx.io.Source

object y_2 {
    @JvmStatic
    fun c(channel: ByteWriteChannel, cause: Throwable?) {
        channel.close(cause)
    }

    @JvmStatic
    suspend fun n(channel: ByteWriteChannel, bytes: ByteArray, start: Int, end: Int) {
        channel.writeFully(bytes, start, end)
    }

    @JvmStatic
    suspend fun l(channel: ByteReadChannel): Source = channel.readRemaining()
}
