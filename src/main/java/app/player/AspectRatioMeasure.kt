/*
 * Measure lambda that narrows the incoming maximum size to a target aspect ratio and measures the
 * child with the result. It still reports the full incoming maximum as its own size. LayoutPlacer
 * then centers the child in that space, so any leftover width or height is split evenly on both
 * sides.
 */
package app.player
import L1.*
import n1.*

class AspectRatioMeasure(val fitMode: Int, val aspectRatio: Float) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, measurableArg: Any?, constraintsArg: Any?): Any? {
        val measureScope = scope as n1.L_2
        val measurable = measurableArg as n1.I_2
        val constraints = constraintsArg as L1.a_2

        var maxWidth = L1.a_2.h(constraints.a)
        var maxHeight = L1.a_2.g(constraints.a)
        val ratio = aspectRatio
        var modifiedConstraints = constraints.a
        // A zero or negative ratio skips fitting, and the child gets the original constraints.
        if (!(ratio <= 0.0f)) {
            val currentRatio: Float = maxWidth.toFloat() / maxHeight.toFloat()
            // Example: with a 1000x500 maximum, currentRatio is 2, and a target of 1.0 gives 1.0/2
            // - 1 = -0.5. Mode 0 then fits 500x500, while mode 4 yields 1000x1000.
            val aspectRatioChange: Float = ratio / currentRatio - 1f
            // Constraints are only changed when the ratios differ by more than 1%
            if (!(kotlin.math.abs(aspectRatioChange) <= 0.01f)) {
                val fittedWidth: Int
                val fittedHeight: Int
                // 0 fits inside the bounds, 4 fills them, 1 keeps the width, 2 keeps the height
                when (fitMode) {
                    0 -> {
                        if (aspectRatioChange > 0.0f) {
                            fittedHeight = (maxWidth / ratio).toInt()
                            fittedWidth = maxWidth
                        } else {
                            fittedWidth = (maxHeight * ratio).toInt()
                            fittedHeight = maxHeight
                        }
                    }
                    4 -> {
                        if (aspectRatioChange > 0.0f) {
                            fittedWidth = (maxHeight * ratio).toInt()
                            fittedHeight = maxHeight
                        } else {
                            fittedHeight = (maxWidth / ratio).toInt()
                            fittedWidth = maxWidth
                        }
                    }
                    1 -> {
                        fittedWidth = maxWidth
                        fittedHeight = (maxWidth / ratio).toInt()
                    }
                    2 -> {
                        fittedHeight = maxHeight
                        fittedWidth = (maxHeight * ratio).toInt()
                    }
                    else -> {
                        fittedWidth = maxWidth
                        fittedHeight = maxHeight
                    }
                }
                modifiedConstraints = L1.a_2.a(constraints.a, 0, fittedWidth, 0, fittedHeight, 5)
            }
        }

        // Only the child sees the fitted constraints; the layout size below is taken from the
        // original ones.
        val placeable = measurable.t(modifiedConstraints)
        // Using the original maximum here keeps the reported size fixed whatever fitMode chooses.
        val layoutWidth = L1.a_2.h(constraints.a)
        val layoutHeight = L1.a_2.g(constraints.a)
        val lambda = LayoutPlacer(placeable, constraints, modifiedConstraints)
        return measureScope.g0(layoutWidth, layoutHeight, ca.w_2.a, lambda)
    }
}
