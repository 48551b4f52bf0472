// Joins androidx.compose.ui.graphics.AndroidImageBitmap (ImageBitmap wrapping an android Bitmap)
@file:JvmName("Join_h_2")

package X0

import android.graphics.Bitmap
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap

typealias h_2 = ImageBitmap

/** AndroidImageBitmap(bitmap), i.e. bitmap.asImageBitmap(). */
fun h_2(bitmap: Bitmap): ImageBitmap = bitmap.asImageBitmap()
