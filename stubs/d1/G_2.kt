// Joins androidx.compose.ui.graphics.vector.VectorKt.DefaultFillType (PathFillType.NonZero as Int)
package d1

object G_2 {
    /** DefaultFillType = PathFillType.NonZero (value 0). */
    @JvmField
    val a: Int = 0
}
