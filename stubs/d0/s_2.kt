// Joins androidx.compose.animation.core ArcSpline's lazily allocated 91-entry lookup table (a static cache)
package d0

object s_2 {
    /** The shared lookup table, null until first use. */
    @JvmField
    var s: FloatArray? = null
}
