// Joins kotlinx.io's InputStream.asSource() (the RawSource over a java.io.InputStream)
package app.io

import java.io.InputStream
import kotlinx.io.RawSource
import kotlinx.io.asSource

/** A kotlinx-io source that reads [stream]. */
fun ByteStreamSource(stream: InputStream): RawSource = stream.asSource()
