// Joins io.ktor.utils.io.ByteWriteChannel
package io.ktor.utils.io

typealias w_2 = ByteWriteChannel
