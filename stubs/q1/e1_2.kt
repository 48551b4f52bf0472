// Joins androidx.compose.ui.platform.WindowRecomposer_androidKt (View.compositionContext)
package q1

import android.view.View
import androidx.compose.runtime.CompositionContext
import androidx.compose.ui.platform.compositionContext

object e1_2 {
    /** View.compositionContext (the tag-held parent composition context). */
    @JvmStatic
    fun b(view: View): CompositionContext? = view.compositionContext
}
