// Joins the frame callback of androidx.compose.runtime.withFrameMillis (nanoseconds to milliseconds)
package E0

class Z_2(private val onFrame: Any, private val kind: Int) : (Long) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(frameTimeNanos: Long): Any? =
        (onFrame as (Long) -> Any?).invoke(frameTimeNanos / 1_000_000L)
}
