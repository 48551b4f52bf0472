// Joins the API-26 Bitmap.Config outlines used by the image loader (RGBA_F16, HARDWARE)
package X0

import android.graphics.Bitmap
import androidx.annotation.RequiresApi

object a_2 {
    /** Bitmap.Config.RGBA_F16. */
    @JvmStatic
    @RequiresApi(26)
    fun a(): Bitmap.Config = Bitmap.Config.RGBA_F16

    /** Bitmap.Config.HARDWARE. */
    @JvmStatic
    @RequiresApi(26)
    fun d(): Bitmap.Config = Bitmap.Config.HARDWARE
}
