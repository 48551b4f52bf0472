// Joins androidx.compose.ui.platform.AccessibilityManager
@file:JvmName("Join_f_2")

package q1

typealias f_2 = androidx.compose.ui.platform.AccessibilityManager
