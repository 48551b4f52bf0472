// Joins androidx.compose.ui.platform.SoftwareKeyboardController
@file:JvmName("Join_L0_2_U")

package q1

typealias L0_2 = androidx.compose.ui.platform.SoftwareKeyboardController
