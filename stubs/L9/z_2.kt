// Joins io.ktor.http.URLBuilder (renamed members as extensions; call sites need `import L9.*`)
package L9

import io.ktor.http.ParametersBuilder
import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol

typealias z_2 = URLBuilder

/** encodedUser */
val URLBuilder.e: String? get() = encodedUser

/** encodedPassword */
val URLBuilder.f: String? get() = encodedPassword

/** host */
val URLBuilder.a: String get() = host

/** port (0 = the protocol's default) */
val URLBuilder.c: Int get() = port

/** protocol */
fun URLBuilder.c(): URLProtocol = protocol

/** trailingQuery */
val URLBuilder.b: Boolean get() = trailingQuery

/** encodedFragment */
val URLBuilder.g: String get() = encodedFragment

/** encodedPathSegments */
var URLBuilder.h: List<String>
    get() = encodedPathSegments
    set(value) {
        encodedPathSegments = value
    }

/** encodedParameters */
val URLBuilder.i: ParametersBuilder get() = encodedParameters

/** ParametersBuilder.entries() */
fun ParametersBuilder.a(): Set<Map.Entry<String, List<String>>> = entries()

/** URLProtocol.name */
val URLProtocol.a: String get() = name

/** URLProtocol.defaultPort */
val URLProtocol.b: Int get() = defaultPort
