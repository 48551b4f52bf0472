// Joins androidx.core.content.ContextCompat.Api30Impl (attribution tag of a Context)
package b2

import android.content.Context
import android.os.Build

object e_2 {
    /** Context.getAttributionTag() (API 30+; null below). */
    @JvmStatic
    fun b(context: Context): String? = if (Build.VERSION.SDK_INT >= 30) context.attributionTag else null

    /** Context.createAttributionContext(tag) (API 30+; the context itself below). */
    @JvmStatic
    fun a(context: Context, attributionTag: String?): Context =
        if (Build.VERSION.SDK_INT >= 30) context.createAttributionContext(attributionTag) else context
}
