// Joins androidx.core.content.ContextCompat (static helpers)
package a2

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

object h_2 {
    /** ContextCompat.getDrawable(context, id). */
    @JvmStatic
    fun getDrawable(context: Context, id: Int): Drawable? = ContextCompat.getDrawable(context, id)
}
