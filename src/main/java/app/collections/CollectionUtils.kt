package app.collections

/** Collection conversions the inlined notification code calls as static helpers. */
object CollectionUtils {

    /** A vibration pattern (milliseconds, off/on alternating) as the LongArray Notification wants. */
    @JvmStatic
    fun toLongArray(values: Collection<Int>): LongArray = values.map { it.toLong() }.toLongArray()
}
