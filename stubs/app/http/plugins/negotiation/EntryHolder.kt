// Joins io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig.ConverterRegistration (`value` = converter).
// The class is internal to Ktor (public in bytecode); reading it from here needs the suppression below.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE")

package app.http.plugins.negotiation

import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.serialization.ContentConverter

typealias EntryHolder = ContentNegotiationConfig.ConverterRegistration

/** The registration's converter, as the decompiled code names it. */
val EntryHolder.value: ContentConverter get() = converter
