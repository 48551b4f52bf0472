// Joins R8 outlines: three-part string concatenation and Composer end-group sequences
package C

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import E0.bridge

object x_2 {
    /** String concatenation of three values, in order. */
    @JvmStatic
    fun o(a: Any?, b: Any?, c: Any?): String = "$a$b$c"

    /** Three Composer end calls in a row: true = endNode(), false = endReplaceGroup(). */
    @JvmStatic
    fun B(composer: Composer, first: Boolean, second: Boolean, third: Boolean) {
        end(composer, first)
        end(composer, second)
        end(composer, third)
    }

    private fun end(composer: Composer, node: Boolean) {
        if (node) composer.endNode() else composer.endReplaceGroup()
    }

    /** Spacer(modifier.width(widthDp.dp)); the call site passes its changed flags folded away. */
    @JvmStatic
    fun A(widthDp: Int, modifier: Modifier, composer: Composer) {
        bridge(composer) { Spacer(modifier.width(widthDp.dp)) }
    }
}
