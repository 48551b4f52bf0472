// Joins io.ktor.http.ContentType and the default body type ContentType.Application.OctetStream
package app.http

import io.ktor.http.ContentType

typealias MediaType = ContentType

object ContentTypes {
    /** application/octet-stream, the type of a body sent without one. */
    @JvmStatic
    val fallback: ContentType
        get() = ContentType.Application.OctetStream
}
