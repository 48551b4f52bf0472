// Joins a merged class: Material Components CornerTreatment (not in the pom) + the Compose Offset(x, y) packer
package h1

/**
 * Base type of the corner treatments the project creates. In the release build this class is the
 * Material Components CornerTreatment, which is not a dependency here; only its identity as a base
 * type is kept. [n] is Offset(x, y) from ui-geometry, returned packed as a long.
 */
open class c_2 {
    companion object {
        /** Offset(x, y).packedValue. */
        @JvmStatic
        fun n(x: Float, y: Float): Long =
            (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
    }
}
