// Stand-in for firebase-encoders-json JsonValueObjectEncoderContext (not served here): writes a value as JSON to writer b.
package N7

import android.util.JsonWriter
import java.io.Writer

class e_2(
    @JvmField val b: Writer,
    private val objectEncoders: Map<Class<*>, Any?>,
    private val valueEncoders: Map<Class<*>, Any?>,
    private val fallbackEncoder: Any?,
    private val ignoreNullValues: Boolean,
) {
    private val json = JsonWriter(b)

    /** Encodes value: null, numbers, booleans, strings, maps and collections; others as their string form. */
    fun a(value: Any?): e_2 {
        write(value)
        return this
    }

    /** Flushes the JSON writer (the underlying writer stays open). */
    fun c() {
        json.flush()
    }

    private fun write(value: Any?) {
        when (value) {
            null -> json.nullValue()
            is Boolean -> json.value(value)
            is Number -> json.value(value)
            is CharSequence -> json.value(value.toString())
            is Map<*, *> -> {
                json.beginObject()
                for ((k, v) in value) {
                    if (v == null && ignoreNullValues) continue
                    json.name(k.toString())
                    write(v)
                }
                json.endObject()
            }
            is Iterable<*> -> {
                json.beginArray()
                value.forEach { write(it) }
                json.endArray()
            }
            is Array<*> -> {
                json.beginArray()
                value.forEach { write(it) }
                json.endArray()
            }
            else -> json.value(value.toString())
        }
    }
}
