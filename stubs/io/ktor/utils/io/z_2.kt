@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
// Joins io.ktor.utils.io.CloseToken (internal in Kotlin metadata: a factory returning the real token)
package io.ktor.utils.io

fun z_2(cause: Throwable?): Any = CloseToken(cause)
