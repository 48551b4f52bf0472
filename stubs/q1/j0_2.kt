// Joins the platform SoftwareKeyboardController implementation (a() = hide())
@file:JvmName("Join_j0_2")

package q1

import androidx.compose.ui.platform.SoftwareKeyboardController

typealias j0_2 = SoftwareKeyboardController

/** SoftwareKeyboardController.hide(). */
fun SoftwareKeyboardController.a() = hide()
