// Joins io.ktor.utils.io.WriterScope
package io.ktor.utils.io

typealias C_2 = WriterScope

val WriterScope.a: ByteWriteChannel get() = channel
