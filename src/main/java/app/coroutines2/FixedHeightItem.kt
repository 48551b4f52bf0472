/*
 * Acts as a three-argument function object with two outcomes. If the Int masked with 0x11 equals
 * 16 and C returns true, invoke calls Q on the composer. Otherwise it passes the composer and a
 * value built from Q0.l_2.a, 1.0f and 100f to j0.c_2.a.
 */
package app.coroutines2
import E0.*

import E0.l_2
import E0.p_2

class FixedHeightItem : (k0.c_2, l_2, Int) -> Unit {
    override fun invoke(
        item: k0.c_2,
        composer: l_2,
        it: Int,
    ) {
        // Skips recomposition when nothing changed and the composer allows skipping
        if ((it and 0x11) == 16 && (composer as p_2).C()) {
            composer.Q()
        } else {
            j0.c_2.a(
                composer,
                androidx.compose.foundation.layout.c_2.e(
                    androidx.compose.foundation.layout.c_2.c(Q0.l_2.a, 1.0f),
                    100f
                )
            )
        }
    }

    companion object {
        @JvmField
        val instance = FixedHeightItem()
    }
}
