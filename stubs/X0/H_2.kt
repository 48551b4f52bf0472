// Joins androidx.compose.ui.graphics.ImageBitmap
@file:JvmName("Join_H_2_U")

package X0

typealias H_2 = androidx.compose.ui.graphics.ImageBitmap
