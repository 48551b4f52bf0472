// Joins androidx.compose.ui.geometry.Size (width/height of a packed Size long)
package W0

object f_2 {
    /** Size.height of a packed Size. */
    @JvmStatic
    fun b(size: Long): Float = Float.fromBits((size and 0xFFFFFFFFL).toInt())

    /** Size.width of a packed Size. */
    @JvmStatic
    fun d(size: Long): Float = Float.fromBits((size ushr 32).toInt())
}
