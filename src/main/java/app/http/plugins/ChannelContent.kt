/*
 * Wraps a request body that is either a ready channel or an InputStream as readable content,
 * taking its length from the request's Content-Length header. The constructor used fixes kind, and
 * openChannel uses kind to return the channel as-is or to build a StreamChannel over the stream on
 * the IO dispatcher.
 */
package app.http.plugins

import app.channels.StreamChannel
import app.dispatchers.IoDispatcher
import app.http.ContentTypes
import app.http.MediaType
import app.http.content.ReadableContent
import app.http.request.HttpRequestBuilder
import app.io.ByteStreamSource
import app.pipeline.SendPipelineContext
import java.io.InputStream

/**
 * Content read from a channel or a stream, with the length taken from the request's Content-Length header.
 */
class ChannelContent : ReadableContent {
    /**
     * Null when the request has no Content-Length header; a non-numeric value makes toLong throw
     * during construction.
     */
    override val contentLength: Long?
    override val contentType: MediaType
    val toChannel: Any?

    // 0: the body is already a channel; 1: the body is an input stream.
    val kind: Int

    constructor(context: SendPipelineContext, contentType: MediaType?, body: Any?) : super() {
        kind = 0
        toChannel = body
        val headers = (context.context as HttpRequestBuilder).headers
        contentLength = headers.get("Content-Length")?.toLong()
        // Falls back to ContentTypes.fallback when no content type is given.
        this.contentType = contentType ?: ContentTypes.fallback
    }

    constructor(request: HttpRequestBuilder, contentType: MediaType?, body: Any?) : super() {
        kind = 1
        toChannel = body
        val headers = request.headers
        contentLength = headers.get("Content-Length")?.toLong()
        this.contentType = contentType ?: ContentTypes.fallback
    }

    override fun openChannel(): io.ktor.utils.io.n_2 = when (kind) {
        0 -> toChannel as io.ktor.utils.io.n_2
        else -> {
            val stream = toChannel as InputStream
            // Each call builds a new StreamChannel over the same stream object.
            StreamChannel(ByteStreamSource(stream), IoDispatcher.instance)
        }
    }
}
