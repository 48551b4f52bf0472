// Joins io.ktor.utils.io.jvm.javaio.RawSourceChannel (internal in ktor; built through the public InputStream.toByteReadChannel)
package app.channels

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.jvm.javaio.toByteReadChannel
import kotlin.coroutines.CoroutineContext
import kotlinx.io.RawSource
import kotlinx.io.asInputStream
import kotlinx.io.buffered

/** A channel that reads [source] on [context] (ktor's RawSourceChannel). */
fun StreamChannel(source: RawSource, context: CoroutineContext): ByteReadChannel =
    source.buffered().asInputStream().toByteReadChannel(context)
