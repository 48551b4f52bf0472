// Joins R8-merged statics: kotlin.comparisons.compareValues (Long) and others added by their users
package mathutil

object PackedFloatMath {
    /** compareValues(a, b) for two longs: negative, zero or positive. */
    @JvmStatic
    fun compareLongs(a: Long, b: Long): Int = compareValues(a, b)
}
