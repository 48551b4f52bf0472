// Joins androidx.compose.ui.geometry.Offset (x/y of a packed Offset long)
package W0

object c_2 {
    /** Offset.x of a packed Offset. */
    @JvmStatic
    fun d(offset: Long): Float = Float.fromBits((offset ushr 32).toInt())

    /** Offset.y of a packed Offset. */
    @JvmStatic
    fun e(offset: Long): Float = Float.fromBits((offset and 0xFFFFFFFFL).toInt())
}
