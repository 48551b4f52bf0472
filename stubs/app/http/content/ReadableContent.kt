// Joins io.ktor.http.content.OutgoingContent.ReadChannelContent (readFrom under the name openChannel)
package app.http.content

import io.ktor.http.content.OutgoingContent
import io.ktor.utils.io.ByteReadChannel

/** Outgoing content read from a channel; [openChannel] supplies the channel ktor reads it from. */
abstract class ReadableContent : OutgoingContent.ReadChannelContent() {
    abstract fun openChannel(): ByteReadChannel

    final override fun readFrom(): ByteReadChannel = openChannel()
}
