/*
 * Stores a cached response's metadata as plain text lines and reads it back. The Response
 * constructor captures the send and receive times, whether a handshake was present, and the
 * headers. writeTo then emits these as four decimal lines followed by one "name: value" line per
 * header. The BufferedSource constructor parses exactly that layout in the same order, so the two
 * must change together.
 */
package cache

import okhttp3.CacheControl
import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Response
import okio.BufferedSink
import okio.BufferedSource

/**
 * A snapshot of the response metadata stored in the cache.
 */
internal class CacheResponse {
    private val sentRequestAtMillis: Long
    private val receivedResponseAtMillis: Long
    private val cacheControl by lazy(LazyThreadSafetyMode.NONE) { CacheControl.parse(headers) }
    private val contentType by lazy(LazyThreadSafetyMode.NONE) { headers["Content-Type"]?.toMediaTypeOrNull() }
    private val hasHandshake: Boolean

    val headers: Headers

    constructor(source: BufferedSource) {
        // readUtf8LineStrict throws if the source ends before a newline, and toLong throws on a
        // non-numeric line, so a truncated or corrupted entry fails here rather than yielding
        // defaults.
        sentRequestAtMillis = source.readUtf8LineStrict().toLong()
        receivedResponseAtMillis = source.readUtf8LineStrict().toLong()
        // writeTo stores this flag as 1 or 0, and any positive number reads back as true.
        hasHandshake = source.readUtf8LineStrict().toInt() > 0
        val headersCount = source.readUtf8LineStrict().toInt()
        val headersBuilder = Headers.Builder()
        for (i in 0 until headersCount) {
            val line = source.readUtf8LineStrict()
            // each stored header line has the form "name: value"
            val index = line.indexOf(':')
            if (index == -1) {
                throw IllegalArgumentException("Unexpected header: $line")
            }
            // Splitting at the first colon leaves later colons in the value. For "Content-Type:
            // text/html" the index is 12, the name is "Content-Type" and the value is " text/html"
            // with its leading space, because only the name is trimmed here.
            val name = line.substring(0, index).trim()
            val value = line.substring(index + 1)
            headersBuilder.addUnsafeNonAscii(name, value)
        }
        headers = headersBuilder.build()
    }

    constructor(response: Response) {
        sentRequestAtMillis = response.sentRequestAtMillis
        receivedResponseAtMillis = response.receivedResponseAtMillis
        hasHandshake = response.handshake != null
        headers = response.headers
    }

    fun writeTo(sink: BufferedSink) {
        sink.writeDecimalLong(sentRequestAtMillis)
            .writeByte('\n'.code)
        sink.writeDecimalLong(receivedResponseAtMillis)
            .writeByte('\n'.code)
        sink.writeDecimalLong(if (hasHandshake) 1L else 0L)
            .writeByte('\n'.code)
        sink.writeDecimalLong(headers.size.toLong())
            .writeByte('\n'.code)

        // Headers are written by index, so their order and any repeated names survive the round
        // trip.
        for (i in 0 until headers.size) {
            sink.writeUtf8(headers.name(i))
                .writeUtf8(": ")
                .writeUtf8(headers.value(i))
                .writeByte('\n'.code)
        }

    }

}
