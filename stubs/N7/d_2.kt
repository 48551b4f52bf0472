// Stand-in for firebase-encoders-json JsonDataEncoderBuilder (not served here): object encoders a, value encoders b, fallback c, ignoreNullValues d.
package N7

class d_2(
    @JvmField val a: Map<Class<*>, Any?>,
    @JvmField val b: Map<Class<*>, Any?>,
    @JvmField val c: Any?,
    @JvmField val d: Boolean,
)
