// Joins kotlinx.serialization.json.internal.printQuoted (internal in the library)
package app.serialization2.internal

/** Appends [value] as a JSON string literal: quoted, with '"', '\\' and control characters escaped. */
fun StringBuilder.printQuoted(value: String) {
    append('"')
    for (c in value) {
        when {
            c == '"' -> append("\\\"")
            c == '\\' -> append("\\\\")
            c == '\b' -> append("\\b")
            c == '\t' -> append("\\t")
            c == '\n' -> append("\\n")
            c == '\u000C' -> append("\\f")
            c == '\r' -> append("\\r")
            c.code < 0x20 -> append("\\u00").append(HEX[c.code shr 4]).append(HEX[c.code and 0xF])
            else -> append(c)
        }
    }
    append('"')
}

private const val HEX = "0123456789abcdef"
