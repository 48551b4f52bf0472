package app.blocker.ui

import androidx.compose.ui.geometry.Offset

/**
 * Written from its callers (DistanceComparator, NearestPointUpdater, DragNodeAction): it exists
 * nowhere in the tree. A Compose Offset packs x into the high 32 bits and y into the low 32 bits
 * of one long; Java cannot reach Offset's own accessors (their JVM names are mangled), so the
 * compiled pattern board reads a boxed Offset through these.
 */
object PackedOffset {
    /** The packed long of a boxed [Offset]. */
    @JvmStatic
    fun packed(offset: Any): Long {
        val o = offset as Offset
        return (o.x.toRawBits().toLong() shl 32) or (o.y.toRawBits().toLong() and 0xFFFFFFFFL)
    }

    /** The x half of a packed Offset. */
    @JvmStatic
    fun x(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

    /** The y half of a packed Offset. */
    @JvmStatic
    fun y(packed: Long): Float = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
}
