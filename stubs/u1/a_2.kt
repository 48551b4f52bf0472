// Joins androidx.compose.ui.res.ColorResourceHelper (getColor as a packed Color value)
package u1

import android.content.Context
import androidx.compose.ui.graphics.Color

object a_2 {
    @JvmField
    val a: Helper = Helper()

    class Helper {
        fun a(context: Context, colorRes: Int): Long =
            Color(context.resources.getColor(colorRes, context.theme)).value.toLong()
    }
}
