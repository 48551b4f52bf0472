// Stand-in for firebase datatransport LogResponse (not served here): a = nextRequestWaitMillis.
package D5

import android.util.JsonReader
import java.io.Reader

class w_2(@JvmField val a: Long) {
    companion object {
        /** Reads {"nextRequestWaitMillis": n} (string or number); other fields are skipped. */
        @JvmStatic
        fun a(reader: Reader): w_2 {
            val json = JsonReader(reader)
            try {
                json.beginObject()
                while (json.hasNext()) {
                    if (json.nextName() == "nextRequestWaitMillis") {
                        return w_2(if (json.peek() == android.util.JsonToken.STRING) json.nextString().toLong() else json.nextLong())
                    }
                    json.skipValue()
                }
                throw java.io.IOException("Response is missing nextRequestWaitMillis field.")
            } finally {
                json.close()
            }
        }
    }
}
